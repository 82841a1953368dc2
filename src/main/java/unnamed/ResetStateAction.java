/*
 * Returns the owning playing screen to state 0, then closes the dialog; these are ResetAltAction's
 * steps in reverse order.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResetStateAction extends GameCanvas {
    private PlayingScreen owner;

    ResetStateAction(PlayingScreen playingScreen) {
        owner = playingScreen;
    }

    public final void execute() {
        PlayingScreen.setStateOf(owner, 0);
        GameUtil.closeDialog();
    }
}
