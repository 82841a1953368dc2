package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The rules a dive rests on: its mission goals and its oxygen.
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
}
