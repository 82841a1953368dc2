/*
 * Moves the owning playing screen to state 7 through its static setter; the dialog is not closed
 * here.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class OpenScreenAction extends GameCanvas {
    private PlayingScreen owner;

    OpenScreenAction(PlayingScreen playingScreen) {
        owner = playingScreen;
    }

    public final void execute() {
        PlayingScreen.setStateOf(owner, 7);
    }
}
