/*
 * Checks the state five emulator ticks after launch: the game's canvas is on the MIDlet's display,
 * the current screen is the volume screen, and resource "/mappkg2" can be opened.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Emulator.class)
public class StartTest {
    @Test
    public void theGameStartsOnTheVolumeScreen() {
        // Five ticks give the start time to show its canvas and first screen before anything is
        // checked.
        Emulator.ticks(5);
        assertSame(GameUtil.getCanvas(), FishPhoto2MIDlet.display.getCurrent());
        assertTrue(GameUtil.currentScreen instanceof SoundScreen);
        assertNotNull("resources are found through the MIDlet's class loader", "".getClass().getResourceAsStream("/mappkg2"));
    }
}
