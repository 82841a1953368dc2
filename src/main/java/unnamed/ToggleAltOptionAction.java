/*
 * Shows the owner's mission dialog, passing whether this is not the final level and true as the
 * last flag.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ToggleAltOptionAction extends GameCanvas {
    private PlayingScreen owner;

    ToggleAltOptionAction(PlayingScreen playingScreen) {
        owner = playingScreen;
    }

    public final void execute() {
        PlayingScreen.showMissionDialogOf(owner, !PlayingScreen.isFinalLevel(owner), true);
    }
}
