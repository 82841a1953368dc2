package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The rules a dive rests on: its mission goals, its oxygen, its fish, its layers and its photo code.
 */
@RunWith(Emulator.class)
public class MissionRulesTest {
    @Test
    public void missionGoalsAreMetOnlyWhenEveryGoalIs() {
        // Level 3: one photo of two kinds, one of them the mission fish 27, and 4000 points.
        MissionTable.applyLevelStats(3);
        assertFalse(PurchaseState.evaluate(0, new int[] {27, 27}, null, 0));
        assertFalse(PurchaseState.evaluate(0, new int[] {7, 12}, null, 0));
        assertTrue(PurchaseState.evaluate(3999, new int[] {27, 7}, null, 0));
        assertEquals(0, PurchaseState.bonusPhotos);
        assertFalse("one point short", PurchaseState.isAvailable());
        assertTrue(PurchaseState.evaluate(4000, null, null, 0));
        assertTrue(PurchaseState.isAvailable());

        // Level 4: five gold coins; a gold fish bar is not a coin.
        MissionTable.applyLevelStats(4);
        PurchaseState.evaluate(5000, null, new int[] {0, 0, 0, 0, 1}, 1);
        assertEquals(1, PurchaseState.bonusCoins[0]);
        assertFalse(PurchaseState.isAvailable());
        PurchaseState.evaluate(5000, null, new int[] {0}, 1);
        assertTrue(PurchaseState.isAvailable());
    }

    @Test
    public void oxygenRunsOutOneUnitPer25TicksOnceTheDiveRuns() {
        OxygenGauge oxygen = new OxygenGauge();
        oxygen.setTarget(2);
        for (int i = 0; i < 100; i++) {
            oxygen.update();
        }
        assertFalse("not used before the dive starts", oxygen.isFull());
        oxygen.stop();
        for (int i = 0; i < 49; i++) {
            oxygen.update();
        }
        assertFalse(oxygen.isFull());
        oxygen.update();
        assertTrue("no oxygen left", oxygen.isFull());
    }

    @Test
    public void fishFleeAcrossTheBoundsEdgeAndDartAtLeastTwiceTheirRise() {
        // A zone 10 px past the left edge of bounds at x -120 (MapScene's) goes on at the right edge.
        Rect[] parts = FishTable.subtractRect(new Rect(-130, 0, 30, 10), new Rect(-120, 0, 480, 10));
        assertEquals(-120, parts[0].x);
        assertEquals(20, parts[0].width);
        assertEquals(350, parts[1].x);
        assertEquals(10, parts[1].width);

        TimedFishBonusAlt fish = new TimedFishBonusAlt(null, 0, 0, 1);
        for (int i = 0; i < 200; i++) {
            fish.randomOffset(300, 60);
            assertTrue("speed " + fish.speedX + " for a rise of " + fish.targetY, fish.speedX / 2 >= Math.abs(fish.targetY));
        }
    }

    @Test
    public void layersInsertInPlaceAndTheBubblesWrapWithoutAGap() {
        ObjectList list = new ObjectList();
        list.add("a");
        list.add("c");
        list.insert("b", 1);
        assertEquals("b", list.get(1));
        assertEquals("c", list.get(2));

        // A layer taller than wide, scrolled 100 px: a bubble 10 px into it shows again 10 px into
        // the copy on the right.
        ScrollingBackground bubbles = new ScrollingBackground(260, 320);
        StarSprite[] stars = (StarSprite[]) Emulator.field(Emulator.field(bubbles, "scroller"), "bubbles");
        for (int i = 0; i < stars.length; i++) {
            stars[i].init(10, 50, 0);
        }
        bubbles.setX(-100);
        Image image = Image.createImage(240, 100);
        bubbles.paint(image.getGraphics());
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, 170, 50, 1, 1);
        assertTrue("a bubble at x 170", (pixel[0] & 0xffffff) != 0xffffff);
    }

    @Test
    public void aPhotoCodeTakesOneCharacterPerSixBits() {
        BitWriter bits = new BitWriter(150);
        bits.writeBits(5, 6);
        assertEquals("5", bits.getEncoded());
        for (int i = 1; i < 150; i++) {
            bits.writeBits(63, 6);
        }
        assertEquals("all 900 bits", 150, bits.getEncoded().length());
    }
}
