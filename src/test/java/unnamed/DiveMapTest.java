package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The dive map, driven by keys from the volume screen: sites and plays.
 */
@RunWith(Emulator.class)
public class DiveMapTest {
    @Test
    public void keysChooseAnOpenSiteAndFireSpendsAPlay() throws Exception {
        // Mission kind 1 open with level 1; kind 2 (east of it) stays locked.
        MissionTable.load();
        MissionTable.levelStatus[1] = 2;
        MissionTable.levelTarget[1] = 1;
        MissionTable.save();
        Emulator.hub();
        Emulator.press(Emulator.FIRE);
        MapScreen map = (MapScreen) Emulator.waitFor(MapScreen.class);
        Emulator.press(Emulator.LEFT);
        assertEquals("no site west of the first", 0, MapScreen.getSelected(map));
        Emulator.press(Emulator.RIGHT);
        assertEquals(1, MapScreen.getSelected(map));
        Emulator.press(Emulator.RIGHT);
        assertEquals("a locked site is not chosen", 1, MapScreen.getSelected(map));

        Emulator.press(Emulator.FIRE);
        PlayingScreen dive = (PlayingScreen) Emulator.waitFor(PlayingScreen.class);
        assertEquals(1, PlayingScreen.getLevelId(dive));
        assertEquals("a fresh store seeds 3 free plays and the dive spends one", 2, plays());

        // Level 1 opens on its mission dialog; then key 0 asks to end the dive, OK leaves one
        // unit of oxygen, and the dive ends without its goals.
        Emulator.press(Emulator.LEFT_SOFT);
        Emulator.press('0');
        Emulator.press(Emulator.LEFT_SOFT);
        for (int i = 0; i < Emulator.WAIT_TICKS && Emulator.topPanel() == null; i++) {
            Emulator.ticks(1);
        }
        assertTrue(Emulator.topPanel() instanceof ScrollPanel);
        assertTrue(ResultState.hasFailed);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor(MapScreen.class);
        assertEquals("a failed dive keeps its play spent", 2, plays());
    }

    private static int plays() {
        return MathUtils.fromBytes(Fish.readRecord("5"));
    }
}
