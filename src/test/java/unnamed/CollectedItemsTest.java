/*
 * Claims two slots, opens RecordScreen and reads the prize panel, which writes "needread" and
 * gives the screen its home button. It then fires on slot 1, whose SMS fails, so the slot stays
 * -1. A simulated "reco1" reply builds a new RecordScreen with slot 1 opened and animating, and
 * the test checks the item's image before leaving to the room map.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The collected items (record "2"): a claimed slot is sent for by SMS, which answers unpaid here;
 * the server's reply opens it; the prize panel marks itself read (record "needread").
 */
@RunWith(Emulator.class)
public class CollectedItemsTest {

    @Test
    public void aClaimedSlotIsSentForUnpaidAndTheReplyOpensIt() throws Exception {
        // Two spins won: two slots claimed.
        Settings.claimSlot();
        Settings.claimSlot();
        RecordScreen screen = (RecordScreen) Emulator.openRoom(Emulator.UP, RecordScreen.class);
        assertEquals("the cursor starts on the first claimed slot", 0, Emulator.field(screen, "cursor"));
        // The right button is null until the panel opened by LEFT_SOFT is dismissed with FIRE.
        assertNull("no back key before the prize panel is read", screen.rightButton);
        Emulator.press(Emulator.LEFT_SOFT);
        assertTrue(Emulator.topPanel() instanceof ScrollPanel);
        assertNotNull(Fish.readRecord("needread"));
        Emulator.press(Emulator.FIRE);
        assertNull(Emulator.topPanel());
        assertEquals(GameText.homeLabel[0], screen.rightButton.label);

        Emulator.press(Emulator.DOWN);
        assertEquals(1, Emulator.field(screen, "cursor"));
        Emulator.press(Emulator.FIRE);
        // The emulated send fails; its error dialog is dismissed so no panel is left on top.
        Emulator.closeSmsError();
        assertNull(Emulator.topPanel());
        assertEquals("unpaid: the slot stays closed", -1, Settings.getRoundSlots()[1]);

        // The server's reply to "reco1", as the SMS reply handler passes it on.
        GameUtil.openScreen(1, "1 prize", null, "reco1");
        // Waits until the current screen is a RecordScreen other than the one the test opened.
        for (int i = 0; i < Emulator.WAIT_TICKS && (GameUtil.currentScreen == screen || !(GameUtil.currentScreen instanceof RecordScreen)); i++) {
            Emulator.ticks(1);
        }
        RecordScreen opened = (RecordScreen) GameUtil.currentScreen;
        assertNotSame(screen, opened);
        int[] slots = Settings.getRoundSlots();
        // An opened slot holds a value from 1 to 4; -1 means closed, as slot 0 shows.
        assertTrue(slots[1] >= 1 && slots[1] <= 4);
        assertTrue("not the lucky kind", slots[1] != slots[10]);
        assertEquals(-1, slots[0]);
        assertTrue((Boolean) Emulator.field(opened, "animating"));
        assertEquals(1, Emulator.field(opened, "selected"));
        JitterSprite[] items = (JitterSprite[]) Emulator.field(opened, "items");
        // Slot value v uses record image v - 1, e.g. a value of 3 shows image 2.
        assertSame(RecordScreen.getRecordImages(opened)[slots[1] - 1], Emulator.field(items[1], "image"));
        // The open animation is over within 25 ticks.
        Emulator.ticks(25);
        assertFalse((Boolean) Emulator.field(opened, "animating"));
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(RoomMapScreen.class);
    }
}
