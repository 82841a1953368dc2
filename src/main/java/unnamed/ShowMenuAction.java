package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ShowMenuAction extends GameCanvas {
    private PlayingScreen owner;

    ShowMenuAction(PlayingScreen playingScreen) {
        owner = playingScreen;
    }

    /**
     * Forwards to the owner's hint-tap handling.
     */
    public final void execute() {
        PlayingScreen.startBackgroundPhotoOf(owner);
    }
}
