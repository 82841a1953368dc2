package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * One whole dive of the first mission, from the hub: the level read from the shipped /mappkg2,
 * the diver moved, photos scored, a chest opened, the goals met and the result saved.
 */
@RunWith(Emulator.class)
public class DiveTest {
    private PlayingScreen dive;
    private Fish2 hero;

    @Test
    public void aWholeDiveLoadsScoresAndSavesItsResult() throws Exception {
        Emulator.hub();
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(MapScreen.class);
        Emulator.press(Emulator.FIRE);
        dive = (PlayingScreen) Emulator.waitFor(PlayingScreen.class);
        hero = (Fish2) Emulator.field(dive, "hero");
        StageManager map = (StageManager) Emulator.field(dive, "map");

        // The level is the /mappkg2 entry MissionTable names for level 0.
        DataInputStream in = new DataInputStream("".getClass().getResourceAsStream("/mappkg2"));
        in.skipBytes(6 + 8 * MissionTable.getLevelId(0));
        int offset = in.readInt();
        in.skipBytes(offset - (6 + 8 * MissionTable.getLevelId(0)) - 4);
        int width = in.readUnsignedShort();
        assertEquals(width, map.getWidth());
        assertEquals(in.readUnsignedShort(), map.getHeight());
        assertEquals(width, FishTable.screenWidth);
        int fish = 0;
        for (int i = 0; i < MissionTable.waveSpawns[0].length; i++) {
            fish += MissionTable.waveSpawns[0][i][1];
        }
        assertEquals("the fish of level 0's waves", fish, FishTable.spareFish.length);

        // Right: the layers scroll left, the nearer the faster. A drag right of the diver too.
        GameUtil.getCanvas().keyPressed(Emulator.RIGHT);
        Emulator.ticks(10);
        GameUtil.getCanvas().keyReleased(Emulator.RIGHT);
        assertTrue(map.mainGroup.getX() < map.middleGroup.getX() && map.middleGroup.getX() < map.topGroup.getX());
        assertTrue(map.topGroup.getX() < 0);
        Emulator.ticks(40);
        int x = map.getX();
        Emulator.drag(hero.getX() + 60, hero.getY(), hero.getX() + 70, hero.getY());
        assertTrue(map.getX() < x);
        Emulator.ticks(40);

        // Two kinds fully in the frame: 2 x (110 + 100), +200 for two kinds, +110 +100 for two
        // lone kinds. A chest under the viewfinder opens 20 ticks after the photo.
        ScrollMapLayer main = map.mainGroup;
        AnimatedBackground chest = ((FishHolder) Emulator.field(main, "currentBlock")).items[0];
        chest.setX(hero.getWrappedX() - 20);
        chest.setY(hero.getRelativeY() - 20);
        photo(new int[] {10, 14});
        assertEquals(830, ((NumberDisplay) Emulator.field(dive, "score")).getTargetValue());
        assertEquals(3, PurchaseState.bonusPhotos);
        Emulator.ticks(25);
        assertTrue(chest.mirrored);
        assertFalse(PurchaseState.isAvailable());
        photo(new int[] {2, 7});
        photo(new int[] {5});
        assertTrue(PurchaseState.isAvailable());

        // Key 0 and OK end the dive; the goals are met, so the play comes back.
        diving();
        int score = ((NumberDisplay) Emulator.field(dive, "score")).getTargetValue();
        Emulator.press('0');
        Emulator.press(Emulator.LEFT_SOFT);
        for (int i = 0; i < Emulator.WAIT_TICKS && !(Emulator.topPanel() instanceof ScrollPanel); i++) {
            Emulator.ticks(1);
        }
        assertTrue(Emulator.topPanel() instanceof ScrollPanel);
        assertFalse(ResultState.hasFailed);
        assertEquals(3, MathUtils.fromBytes(Fish.readRecord("5")));
        assertEquals(score, MathUtils.fromBytes(Fish.readRecord("9")));
        byte[] unlocked = Fish.readRecord("UnlockedFishes");
        assertTrue(unlocked[10] == 1 && unlocked[14] == 1 && unlocked[2] == 1 && unlocked[7] == 1 && unlocked[5] == 1);
        assertEquals(0, unlocked[13]);
        assertEquals(score, MathUtils.fromBytesAt(Fish.readRecord("Best"), 20));
        assertEquals("mission 1 opened in \"land\"", 2, MathUtils.fromBytesAt(Fish.readRecord("land"), 4));
        assertEquals(1, MathUtils.fromBytesAt(Fish.readRecord("land"), 76 + 4));
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(MapScreen.class);
        assertNotNull("the best shot", Fish.readRecord("1"));
    }

    /**
     * Puts fish of the kinds side by side in the viewfinder, holding still, and the others away,
     * then presses fire. A chest's offer (wheel, item, wallpaper shot) is declined first.
     */
    private void photo(int[] kinds) throws Exception {
        diving();
        int x = hero.getWrappedX() - hero.getWidth() / 2 + 8;
        int y = hero.getRelativeY() - 10;
        boolean[] used = new boolean[FishTable.spareFish.length];
        for (int k = 0; k < kinds.length; k++) {
            for (int i = 0; i < used.length; i++) {
                CreatureAgent fish = FishTable.spareFish[i];
                if (!used[i] && fish.getFishId() == kinds[k]) {
                    used[i] = true;
                    fish.timer = 200;
                    fish.setDepth(5);
                    fish.setPosition(x, y);
                    x += fish.getWidth() + 6;
                    break;
                }
            }
        }
        for (int i = 0; i < used.length; i++) {
            if (!used[i]) {
                FishTable.spareFish[i].setPosition(hero.getWrappedX() + 400 + i * 20, y);
            }
        }
        Emulator.ticks(2);
        Emulator.press(Emulator.FIRE);
    }

    /**
     * Waits up to 10 s until the diver can take a photo again: the last photo's animation and
     * cooldown over, and the dive back in state 0. A chest's offer is closed on the way.
     */
    private void diving() throws Exception {
        for (int i = 0; i < Emulator.WAIT_TICKS && (hero.active || ((Integer) Emulator.field(dive, "state")).intValue() != 0); i++) {
            if (Emulator.topPanel() != null) {
                Emulator.press(Emulator.topPanel().rightButton != null ? Emulator.RIGHT_SOFT : Emulator.LEFT_SOFT);
            }
            Emulator.ticks(1);
        }
        assertFalse("the diver ready for a photo: the last photo's animation and cooldown over", hero.active);
        assertEquals("the diver ready for a photo: the dive in state 0", 0, Emulator.field(dive, "state"));
    }
}
