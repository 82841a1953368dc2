package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;

import javax.microedition.lcdui.TextBox;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The main menu (GameState): new game and continue into the room hub, the replay question, the
 * help and about pages, sending the game to a friend, and exit. Only the new-game test makes
 * progress, so the others find the list with or without "Tiếp tục" on top.
 */
@RunWith(Emulator.class)
public class MainMenuTest {

    @Test
    public void newGameAndContinueLeadToTheHub() {
        menu();
        assertTrue(Settings.isSlot12Empty());
        choose(0);
        Emulator.waitFor(RoomMapScreen.class);
        assertFalse("the first run is recorded", Settings.isSlot12Empty());
        assertFalse(Settings.isSlot10Empty());

        // A game in progress: "Tiếp tục" on top keeps it.
        Fish.writeRecord("5", MathUtils.toBytes(2), 0, 4);
        menu();
        choose(0);
        Emulator.waitFor(RoomMapScreen.class);
        assertNotNull(Fish.readRecord("5"));

        GameState menu = menu();
        choose(1);
        assertSame("new game asks first", menu, GameUtil.currentScreen);
        assertEquals(GameText.backLabel[0], menu.rightButton.label);
        choose(1);
        assertEquals("\"Không\" goes back to the list", GameText.exitLabel[0], menu.rightButton.label);
        assertNotNull(Fish.readRecord("5"));
        choose(1);
        choose(0);
        Emulator.waitFor(RoomMapScreen.class);
        assertNull("\"Có\" starts from scratch", Fish.readRecord("5"));
        assertFalse(Settings.isSlot10Empty());
        assertFalse(Settings.isSlot12Empty());
    }

    @Test
    public void helpAndAboutPagesGoBackToTheList() throws Exception {
        GameState menu = menu();
        choose(progress() + 1);
        assertEquals(GameText.helpLabel[0], Emulator.field(Emulator.topPanel(), "title"));
        Emulator.press(Emulator.LEFT_SOFT);
        assertNull(Emulator.topPanel());

        choose(progress() + 2);
        assertEquals(GameText.backLabel[0], menu.rightButton.label);
        Emulator.press(Emulator.RIGHT_SOFT);
        assertEquals(GameText.exitLabel[0], menu.rightButton.label);
        assertSame(menu, GameUtil.currentScreen);
        assertNull(Emulator.topPanel());
    }

    @Test
    public void sendingTheGameWithNoNumberShowsTheError() throws Exception {
        menu();
        choose(progress() + 3);
        Emulator.ticks(5);
        TextBox box = (TextBox) FishPhoto2MIDlet.display.getCurrent();
        Emulator.command(box, "Gui");
        assertSame(GameUtil.getCanvas(), FishPhoto2MIDlet.display.getCurrent());
        assertEquals(GameText.receiverNumberError[0], Emulator.field(Emulator.topPanel(), "body"));
        Emulator.press(Emulator.LEFT_SOFT);
        assertNull(Emulator.topPanel());
        assertSame("\"Đóng\" hands back the text box", box, FishPhoto2MIDlet.display.getCurrent());
        Emulator.command(box, GameText.backLabel[0]);
        assertSame(GameUtil.getCanvas(), FishPhoto2MIDlet.display.getCurrent());
        assertTrue(GameUtil.currentScreen instanceof GameState);
        assertNull(Emulator.topPanel());
    }

    @Test
    public void exitAsksAndNoStaysInTheMenu() throws Exception {
        GameState menu = menu();
        choose(progress() + 4);
        assertEquals(GameText.quitPrompt[0], Emulator.field(Emulator.topPanel(), "body"));
        Emulator.press(Emulator.RIGHT_SOFT);
        assertNull(Emulator.topPanel());
        assertSame(menu, GameUtil.currentScreen);
    }

    /**
     * From the volume screen by "Chọn", or from the hub by its "Menu" key.
     */
    private static GameState menu() {
        if (GameUtil.currentScreen == null || GameUtil.currentScreen instanceof SoundScreen) {
            Emulator.waitFor(SoundScreen.class);
            Emulator.press(Emulator.FIRE);
        } else if (GameUtil.currentScreen instanceof RoomMapScreen) {
            Emulator.press(Emulator.LEFT_SOFT);
        }
        GameState menu = (GameState) Emulator.waitFor(GameState.class);
        assertNull(Emulator.topPanel());
        return menu;
    }

    /**
     * "Tiếp tục" is listed above the other entries while a game is in progress.
     */
    private static int progress() {
        return Settings.isSlot10Empty() ? 0 : 1;
    }

    /**
     * Up to the top of the list, down to the row, then fire.
     */
    private static void choose(int row) {
        for (int i = 0; i < 6; i++) {
            Emulator.press(Emulator.UP);
        }
        for (int i = 0; i < row; i++) {
            Emulator.press(Emulator.DOWN);
        }
        Emulator.press(Emulator.FIRE);
    }
}
