/*
 * Dialog action whose execute only closes the open dialog.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class CloseDialogAction extends GameCanvas {

    CloseDialogAction(ShowTreasureHintAction panel) {
    }

    public final void execute() {
        GameUtil.closeDialog();
    }
}
