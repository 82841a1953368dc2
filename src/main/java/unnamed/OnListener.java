package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * "Mở" on the volume screen: back to the default level of 80, and the right key offers "off".
 */
final class OnListener extends GameCanvas {

    private final SoundScreen screen;

    OnListener(SoundScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        SoundScreen.setVolume(this.screen, 80);
        this.screen.rightButton = SoundScreen.getOffButton(this.screen);
    }
}
