/*
 * Closes the open dialog, then runs the wrapped callback, so the dialog is gone before the
 * callback starts.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ChainedAction extends GameCanvas {

    private final GameCanvas callback;

    ChainedAction(final ConfirmSentAction owner, GameCanvas callback) {
        this.callback = callback;
    }

    public final void execute() {
        GameUtil.closeDialog();
        this.callback.execute();
    }
}
