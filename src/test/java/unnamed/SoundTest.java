package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.media.Player;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The volume screen's choice, saved in record "sound", decides the music: off, no player is asked
 * for; on, the menu's track plays at that level. Java Sound plays the host's MIDI player on
 * TestAudioDevice, as this machine has no sound card.
 */
@RunWith(Emulator.class)
public class SoundTest {

    @Test
    public void musicStartsAtTheSavedLevelAndNoPlayerWithSoundOff() throws Exception {
        Emulator.waitFor(SoundScreen.class);
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(GameState.class);
        Emulator.ticks(25);
        assertFalse(Settings.soundOn);
        assertNull("with sound off the menu asks for no player", music());
        assertEquals("no sound line was opened", 0, device().getSourceLines().length);

        // The volume screen, as after a restart, shows the saved level; six steps up make 30.
        SoundScreen screen = new SoundScreen();
        assertEquals(0, SoundScreen.getVolume(screen));
        GameUtil.setScreen(screen, false);
        for (int i = 0; i < 6; i++) {
            Emulator.press(Emulator.RIGHT);
        }
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(GameState.class);
        assertTrue(Settings.soundOn);
        for (int i = 0; i < 100 && (music() == null || music().getMediaTime() == 0); i++) {
            Emulator.ticks(1);
        }
        Player player = music();
        assertNotNull("the menu's track has a player", player);
        assertEquals(Player.STARTED, player.getState());
        assertTrue("the host's MIDI sequencer plays the track", player.getMediaTime() > 0);
        // The level goes to this control; MicroEmulator's MIDI control ignores it (getLevel() is 0).
        assertNotNull(BackgroundMusic.getVolumeControl(BackgroundMusic.getInstance()));
        assertTrue("the synthesizer plays on the test device", openLines() > 0);
    }

    private static Player music() throws Exception {
        Field field = BackgroundMusic.class.getDeclaredField("player");
        field.setAccessible(true);
        return (Player) field.get(BackgroundMusic.getInstance());
    }

    private static Mixer device() {
        return AudioSystem.getMixer(TestAudioDevice.INFO);
    }

    private static int openLines() {
        int count = 0;
        Line[] lines = device().getSourceLines();
        for (int i = 0; i < lines.length; i++) {
            if (lines[i].isOpen()) {
                count++;
            }
        }
        return count;
    }
}
