/*
 * Action that only closes the current dialog; the constructor argument is not kept.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class CloseAction extends GameCanvas {
    CloseAction(PlayingScreen playingScreen) {
        
    }

    public final void execute() {
        GameUtil.closeDialog();
    }
}
