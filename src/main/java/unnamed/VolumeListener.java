package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * "Chọn" on the volume screen: keeps the chosen level, saves it in record "sound" and goes on to
 * the main menu.
 */
final class VolumeListener extends GameCanvas {

    private final SoundScreen screen;

    VolumeListener(SoundScreen screen) {
        this.screen = screen;
    }

    /**
     * A level of 0 turns the sound off.
     */
    public final void execute() {
        Settings.level = SoundScreen.getVolume(this.screen);
        Settings.soundOn = Settings.level > 0;
        Fish.writeRecord("sound", MathUtils.toBytes(Settings.level), 0, 4);
        this.screen.exitToMenu();
    }
}
