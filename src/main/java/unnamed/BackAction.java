/*
 * Closes the open dialog; the quit prompt uses it as its "no" choice.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class BackAction extends GameCanvas {
    BackAction(ConfirmExitAction confirmExitAction) {
        
    }

    public final void execute() {
        GameUtil.closeDialog();
    }
}
