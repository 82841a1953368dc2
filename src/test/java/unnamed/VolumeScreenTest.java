package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The volume screen the game starts on: keys and taps set the level in steps of 5, the right soft
 * key turns the sound off and on, and "Chọn" saves the level and goes on to the main menu.
 */
@RunWith(Emulator.class)
public class VolumeScreenTest {

    @Test
    public void keysAndTapsStepTheLevelWithinZeroToHundred() {
        SoundScreen screen = volumeScreen();
        tapBar(120);
        assertEquals("a tap on the bar sets the level at that point", 50, SoundScreen.getVolume(screen));
        Emulator.press(Emulator.LEFT);
        Emulator.press('8');
        assertEquals(40, SoundScreen.getVolume(screen));
        Emulator.press(Emulator.UP);
        Emulator.press('6');
        Emulator.press(Emulator.RIGHT);
        assertEquals(55, SoundScreen.getVolume(screen));
        tapBar(62);
        assertEquals("the '-' end of the row steps down", 50, SoundScreen.getVolume(screen));
        for (int i = 0; i < 11; i++) {
            Emulator.press('4');
        }
        assertEquals(0, SoundScreen.getVolume(screen));
        assertEquals("at 0 the right key offers \"on\"", "Mở", screen.rightButton.label);
        Emulator.press('2');
        assertEquals(5, SoundScreen.getVolume(screen));
        assertEquals("Tắt", screen.rightButton.label);
        tapBar(170);
        Emulator.press(Emulator.RIGHT);
        assertEquals("no step above 100", 100, SoundScreen.getVolume(screen));
    }

    @Test
    public void theRightSoftKeyTurnsTheSoundOffAndOn() {
        SoundScreen screen = volumeScreen();
        tapBar(120);
        Emulator.press(Emulator.RIGHT_SOFT);
        assertEquals(0, SoundScreen.getVolume(screen));
        assertEquals("Mở", screen.rightButton.label);
        Emulator.press(Emulator.RIGHT_SOFT);
        assertEquals(80, SoundScreen.getVolume(screen));
        assertEquals("Tắt", screen.rightButton.label);
    }

    /**
     * A level of 0 chosen turns the sound off; the next start reads the saved level back.
     */
    @Test
    public void chooseSavesTheLevelAndOpensTheMainMenu() {
        volumeScreen();
        tapBar(120);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(GameState.class);
        assertEquals(0, MathUtils.fromBytes(Fish.readRecord("sound")));
        assertEquals(0, Settings.level);
        assertFalse(Settings.soundOn);

        SoundScreen again = volumeScreen();
        assertEquals(0, SoundScreen.getVolume(again));
        assertEquals("Mở", again.rightButton.label);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.press(Emulator.LEFT);
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(GameState.class);
        assertEquals(75, MathUtils.fromBytes(Fish.readRecord("sound")));
        assertEquals(75, Settings.level);
        assertEquals(true, Settings.soundOn);
    }

    /**
     * The volume screen as the start builds it, which reads record "sound" again.
     */
    private static SoundScreen volumeScreen() {
        Emulator.ticks(5);
        GameUtil.setScreen(new SoundScreen(), false);
        return (SoundScreen) Emulator.waitFor(SoundScreen.class);
    }

    /**
     * The touch row lies 5 px below the 100 px icon centred on screen, 18 px tall.
     */
    private static void tapBar(int x) {
        Emulator.tap(x, GameUtil.screenHeight / 2 + 50 + 5 + 9);
    }
}
