package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The treasure map shows the pieces won (record "8"); after a won dive the spin claims a slot
 * (record "2") and offers to open it in the collected items; with all ten pieces the room opens
 * the treasure dive map.
 */
@RunWith(Emulator.class)
public class TreasureMapTest {

    @Test
    public void aWonPieceSpinsClaimsASlotAndOpensItThenTenPiecesOpenTheTreasureMap() throws Exception {
        Settings.markSlot(2);
        RewardScreen reward = (RewardScreen) Emulator.openRoom(Emulator.LEFT, RewardScreen.class);
        SpinWheel wheel = (SpinWheel) Emulator.field(reward, "spinner");
        boolean[] pieces = (boolean[]) Emulator.field(wheel, "pieceFlags");
        assertTrue(pieces[2]);
        assertFalse(pieces[6]);

        // What the won dive's loader does: the piece is saved, then the spin starts.
        Settings.markSlot(6);
        reward.startSpin(6);
        assertNull(reward.rightButton);
        for (int i = 0; i < Emulator.WAIT_TICKS && Emulator.topPanel() == null; i++) {
            Emulator.ticks(1);
        }
        assertTrue(wheel.isStopped());
        assertTrue(pieces[6]);
        assertEquals("the first free slot is claimed", -1, Settings.getRoundSlots()[0]);
        assertTrue(Emulator.topPanel().leftButton.action instanceof UseRewardCommand);

        Emulator.press(Emulator.LEFT_SOFT);
        RecordScreen record = (RecordScreen) Emulator.waitFor(RecordScreen.class);
        assertSame(reward, record.getParent());
        assertEquals(0, Emulator.field(record, "selected"));
        // Its back key comes once the prize panel has been read, and returns to the treasure map.
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.press(Emulator.FIRE);
        assertEquals(GameText.backLabel[0], record.rightButton.label);
        Emulator.press(Emulator.RIGHT_SOFT);
        assertSame(reward, GameUtil.currentScreen);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(MapScreen.class);

        for (int i = 0; i < 10; i++) {
            Settings.markSlot(i);
        }
        Emulator.press(Emulator.RIGHT_SOFT);
        MapScreen map = (MapScreen) Emulator.openRoom(Emulator.LEFT, MapScreen.class);
        assertEquals(Boolean.TRUE, Emulator.field(map, "isSkinLayout"));
        assertTrue(map.leftButton.action instanceof ShowTreasureHintAction);
    }
}
