package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Action that just goes back (hides the dialog).
 */
final class HideAction extends GameCanvas {

    /**
     * The game state argument is not stored.
     */
    HideAction(GameState gameState) {
    }

    public final void execute() {
        GameUtil.closeDialog();
    }
}
