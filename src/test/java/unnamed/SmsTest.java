/*
 * Drives the paid SMS flows in the running game: the out-of-plays offer on the dive map, sending
 * the game to a friend from the menu, reply parsing, and the mini-game round a reply opens.
 * TestSmsConnection records sent texts in its sent vector and injects replies, and uninstalling it
 * makes a send fail as on the host. toMenu and toMap reset input and clear the panel stack before
 * moving on. waitForText polls the top panel instead of waiting a fixed time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.TextBox;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The paid SMS channel. The host's SMS yields no connection, so a send fails there; a reply comes
 * only through TestSmsConnection, and only what a parsed reply names is granted.
 */
@RunWith(Emulator.class)
public class SmsTest {
    @Test
    public void theActivationOfferSendsAndOnlyTheReplyAddsPlays() throws Exception {
        TestSmsConnection.install();
        toMap();
        // With plays at 0, fire on the map shows the offer instead of starting a dive.
        while (Settings.getPlays() > 0) {
            Settings.decrementPlays();
        }
        Emulator.press(Emulator.FIRE);
        TouchScreen offer = Emulator.topPanel();
        assertEquals(GameText.noMorePlaysMessage[0], text(offer));
        Emulator.press(Emulator.RIGHT_SOFT);
        assertNull("the other answer closes the offer", Emulator.topPanel());
        assertEquals("and sends nothing", 0, TestSmsConnection.sent.size());

        // On the host the send fails: the error, and not the after-send notice, which clears the stack.
        TestSmsConnection.uninstall();
        // Accepting now fails: busy stays set while the error shows, and once it closes busy is
        // cleared and the offer is back on top.
        Emulator.press(Emulator.FIRE);
        offer = Emulator.topPanel();
        Emulator.press(Emulator.LEFT_SOFT);
        waitForText(GameText.smsFailedMessage[0]);
        assertTrue(GameUtil.busy);
        Emulator.press(Emulator.LEFT_SOFT);
        assertSame(offer, Emulator.topPanel());
        assertFalse(GameUtil.busy);
        assertEquals(0, Settings.getPlays());
        // After the failed send, plays stay at 0, so declining and firing again brings the offer
        // back.
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.press(Emulator.FIRE);
        assertSame("the map still refuses the dive", MapScreen.class, GameUtil.currentScreen.getClass());
        assertEquals(GameText.noMorePlaysMessage[0], text(Emulator.topPanel()));

        TestSmsConnection.install();
        Emulator.press(Emulator.LEFT_SOFT);
        waitForText(GameText.smsSentWaitingMessage[0]);
        // The sent text carries r6, which the reply below names; plays change only when that reply
        // arrives.
        assertTrue(((String) TestSmsConnection.sent.elementAt(0)).indexOf(" r6 ") > 0);
        assertEquals("the send grants nothing", 0, Settings.getPlays());
        TestSmsConnection.reply("SANANH2OLA a1 r6");
        // The exact body of the dialog the parsed reply opens, after which plays read 3.
        waitForText("B\u1ea1n c\u00f2n 3l\u1ea7n ch\u01a1i. M\u1ed9t l\u1ea7n ch\u01a1i \u0111\u01b0\u1ee3c t\u00ednh khi b\u1ea1n th\u1ea5t b\u1ea1i t\u1ea1i m\u1ed9t nhi\u1ec7m v\u1ee5");
        assertEquals(3, Settings.getPlays());
        Emulator.press(Emulator.LEFT_SOFT);
        assertNull(Emulator.topPanel());
    }

    @Test
    public void sendTheGameToAFriend() throws Exception {
        TestSmsConnection.install();
        toMenu();
        // From the top, six downs end on the last row whether or not the continue entry is listed,
        // so one up lands on the send entry just above exit.
        for (int i = 0; i < 6; i++) {
            Emulator.press(Emulator.DOWN);
        }
        Emulator.press(Emulator.UP);
        // The key goes up on the TextBox, so the canvas sees it pressed only; it opens one box.
        GameUtil.getCanvas().keyPressed(Emulator.FIRE);
        Emulator.ticks(10);
        TextBox box = (TextBox) FishPhoto2MIDlet.display.getCurrent();
        // Twenty more ticks with the same box still shown prove the single press opened only one
        // box.
        Emulator.ticks(20);
        assertSame(box, FishPhoto2MIDlet.display.getCurrent());
        box.setString("0912345678");
        Emulator.command(box, "Gui");
        waitForText(GameText.smsSentWaitingMessage[0]);
        String sent = (String) TestSmsConnection.sent.elementAt(0);
        // Only what follows the first word of the sent text is checked.
        assertEquals("CSE 32 0912345678", sent.substring(sent.indexOf(' ') + 1));
        assertSame(GameUtil.getCanvas(), FishPhoto2MIDlet.display.getCurrent());
    }

    @Test
    public void repliesGrantOnlyWhatTheyName() throws Exception {
        TestSmsConnection.install();
        int plays = Settings.getPlays();
        int shutter = Settings.getCounts()[3];
        // Each reply breaks one part: the keyword is a letter short, the second field reads a2,
        // the r part is missing, or the r part is not a number.
        String[] invalid = {"SANANH2OL a1 r6", "SANANH2OLA a2 r6", "SANANH2OLA a1", "SANANH2OLA a1 rabc"};
        for (int i = 0; i < invalid.length; i++) {
            TestSmsConnection.reply(invalid[i]);
            Emulator.ticks(10);
        }
        assertEquals(plays, Settings.getPlays());
        assertEquals(shutter, Settings.getCounts()[3]);
        assertNull(Fish.readRecord("3"));
        // Drops any panel the replies left, so the valid replies start from an empty stack.
        GameUtil.clearStack();

        TestSmsConnection.reply("SANANH2OLA a1 r3");
        Emulator.ticks(10);
        assertEquals(shutter + 2, Settings.getCounts()[3]);

        int slot = Settings.claimSlot();
        // The reply names the claimed slot after rreco and a code after c, and the saved text
        // leaves out the leading l of the quoted part.
        TestSmsConnection.reply("SANANH2OLA a1 rreco" + slot + " cPRIZE42 \"lA diving watch\"");
        Emulator.waitFor(RecordScreen.class);
        assertEquals("PRIZE42", new String(Fish.readRecord("3")));
        assertEquals("A diving watch", Settings.getSavedText());
        assertTrue(Settings.getRoundSlots()[slot] > 0);
    }

    @Test
    public void aMiniGameReplyOpensTheRoundThatGivesItsReward() throws Exception {
        TestSmsConnection.install();
        toMap();
        if (!Settings.hasPlaysLeft()) {
            Settings.incrementPlays();
        }
        Emulator.press(Emulator.FIRE);
        TouchScreen dive = Emulator.waitFor(PlayingScreen.class);
        TestSmsConnection.reply("SANANH2OLA a1 rmini cWIN77 \"lA diving watch\"");
        MiniPlayScreen mini = (MiniPlayScreen) Emulator.waitFor(MiniPlayScreen.class);
        assertSame(dive, mini.parent);
        Emulator.press(Emulator.LEFT_SOFT);
        // Up to 750 ticks, 30 s, for the round to end and show its message lines.
        for (int i = 0; i < 750 && MiniPlayScreen.getMessageLines(mini) == null; i++) {
            Emulator.ticks(1);
        }
        String message = "";
        for (int i = 0; i < MiniPlayScreen.getMessageLines(mini).length; i++) {
            message += MiniPlayScreen.getMessageLines(mini)[i] + " ";
        }
        // The lines are joined with spaces, so the name is found even when it wraps across lines.
        assertTrue(message, message.indexOf("A diving watch") > 0);
        // The claim sends the code back; the confirmation's button returns to the dive.
        Emulator.press(Emulator.LEFT_SOFT);
        waitForText(GameText.confirmSentMessage[0]);
        assertTrue(((String) TestSmsConnection.sent.lastElement()).indexOf(" a5 cWIN77 ") > 0);
        Emulator.press(Emulator.LEFT_SOFT);
        assertSame(dive, Emulator.waitFor(PlayingScreen.class));
        assertNull(Emulator.topPanel());
    }

    /**
     * The main menu, with its first entry selected.
     */
    private static void toMenu() {
        // Resetting input and clearing the stack keeps a key or panel left by an earlier test from
        // reaching the menu.
        GameUtil.resetInput();
        GameUtil.clearStack();
        if (GameUtil.currentScreen instanceof SoundScreen) {
            Emulator.press(Emulator.FIRE);
        } else if (!(GameUtil.currentScreen instanceof GameState)) {
            GameUtil.setScreen(GameState.getInstance(), false);
        }
        Emulator.waitFor(GameState.class);
        for (int i = 0; i < 6; i++) {
            Emulator.press(Emulator.UP);
        }
    }

    /**
     * The dive map, by the menu's first entry and the hub's first room.
     */
    private static void toMap() {
        // From the menu, fire on the first entry enters the hub and fire there opens the map; when
        // the map is already shown, only the stack is cleared.
        if (!(GameUtil.currentScreen instanceof MapScreen)) {
            toMenu();
            Emulator.press(Emulator.FIRE);
            Emulator.waitFor(RoomMapScreen.class);
            Emulator.press(Emulator.FIRE);
        }
        Emulator.waitFor(MapScreen.class);
        GameUtil.clearStack();
    }

    private static String text(TouchScreen panel) {
        return panel == null ? null : (String) Emulator.field(panel, "body");
    }

    private static void waitForText(String expected) throws Exception {
        // Polls up to 100 ticks, 4 s, then asserts, so a timeout fails showing both texts.
        for (int i = 0; i < 100 && !expected.equals(text(Emulator.topPanel())); i++) {
            Emulator.ticks(1);
        }
        assertEquals(expected, text(Emulator.topPanel()));
    }
}
