/*
 * Clears the busy flag, then closes two dialogs in turn.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResetFlagAction extends GameCanvas {

    ResetFlagAction(RequestQueue inventory) {
    }

    public final void execute() {
        GameUtil.busy = false;
        GameUtil.closeDialog();
        GameUtil.closeDialog();
    }
}
