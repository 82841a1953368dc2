/*
 * In mode 1 the owner's guide is shown; in any other mode the mission dialog opens with the
 * not-final-level flag and false as its last flag.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ToggleOptionAction extends GameCanvas {
    private PlayingScreen owner;

    ToggleOptionAction(PlayingScreen playingScreen) {
        owner = playingScreen;
    }

    public final void execute() {
        if (PlayingScreen.getMode(owner) == 1) {
            PlayingScreen.showGuideOf(owner);
        } else {
            PlayingScreen.showMissionDialogOf(owner, !PlayingScreen.isFinalLevel(owner), false);
        }
    }
}
