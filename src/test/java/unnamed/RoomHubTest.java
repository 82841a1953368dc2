package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The room hub (RoomMapScreen): the direction keys move between the five rooms, fire or a second
 * tap opens one behind the splash, each room's way back returns here, and "Thoát" asks first.
 */
@RunWith(Emulator.class)
public class RoomHubTest {

    /**
     * From room 0: no key, then up, right, down and left, each to the room it leads to.
     */
    @Test
    public void eachKeyLeadsToARoomThatFireOpensAndThatLeadsBack() {
        // Read once, the collected items show their way back.
        Fish.writeRecord("needread", new byte[4], 0, 4);
        int[] keys = {0, Emulator.UP, Emulator.RIGHT, Emulator.DOWN, Emulator.LEFT};
        Class[] rooms = {MapScreen.class, RecordScreen.class, ShopScreen.class, AlbumScreen.class, RewardScreen.class};
        for (int i = 0; i < keys.length; i++) {
            hub();
            if (keys[i] != 0) {
                Emulator.press(keys[i]);
            }
            Emulator.press(Emulator.FIRE);
            Emulator.waitFor(rooms[i]);
            Emulator.press(Emulator.RIGHT_SOFT);
            Emulator.waitFor(RoomMapScreen.class);
        }
    }

    @Test
    public void aTapSelectsARoomAndASecondTapOpensIt() {
        RoomMapScreen hub = hub();
        Emulator.tap(152 + 24, 68 + 24);
        Emulator.ticks(10);
        assertSame(hub, GameUtil.currentScreen);
        Emulator.tap(152 + 24, 68 + 24);
        Emulator.waitFor(ShopScreen.class);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(RoomMapScreen.class);
    }

    @Test
    public void exitAsksAndNoStaysThenMenuOpensTheMainMenu() throws Exception {
        RoomMapScreen hub = hub();
        Emulator.press(Emulator.RIGHT_SOFT);
        Field body = ScrollTextPanel.class.getDeclaredField("body");
        body.setAccessible(true);
        assertEquals(GameText.quitPrompt[0], body.get(Emulator.topPanel()));
        Emulator.press(Emulator.RIGHT_SOFT);
        assertNull(Emulator.topPanel());
        assertSame(hub, GameUtil.currentScreen);
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.waitFor(GameState.class);
    }

    /**
     * To the hub from the volume screen or the main menu (its top entry), then up, up, down,
     * which ends on room 0 from any room.
     */
    private static RoomMapScreen hub() {
        if (GameUtil.currentScreen == null || GameUtil.currentScreen instanceof SoundScreen) {
            Emulator.waitFor(SoundScreen.class);
            Emulator.press(Emulator.FIRE);
            Emulator.waitFor(GameState.class);
        }
        if (GameUtil.currentScreen instanceof GameState) {
            Emulator.press(Emulator.FIRE);
        }
        RoomMapScreen hub = (RoomMapScreen) Emulator.waitFor(RoomMapScreen.class);
        Emulator.press(Emulator.UP);
        Emulator.press(Emulator.UP);
        Emulator.press(Emulator.DOWN);
        return hub;
    }
}
