/*
 * Action that closes the current dialog; the UploadSuccessAction passed to its constructor is not
 * stored.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Closes the success dialog.
 */
final class DismissAction extends GameCanvas {

    DismissAction(UploadSuccessAction outerAction) {
    }

    public final void execute() {
        GameUtil.closeDialog();
    }
}
