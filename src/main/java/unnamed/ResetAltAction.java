/*
 * Closes the dialog first, then returns the owning playing screen to state 0.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResetAltAction extends GameCanvas {
    private PlayingScreen owner;

    ResetAltAction(PlayingScreen playingScreen) {
        owner = playingScreen;
    }

    public final void execute() {
        GameUtil.closeDialog();
        PlayingScreen.setStateOf(owner, 0);
    }
}
