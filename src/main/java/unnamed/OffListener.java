package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * "Tắt" on the volume screen: the level goes to 0, and the right key offers "on".
 */
final class OffListener extends GameCanvas {

    private final SoundScreen screen;

    OffListener(SoundScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        SoundScreen.setVolume(this.screen, 0);
        this.screen.rightButton = SoundScreen.getOnButton(this.screen);
    }
}
