package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResetTask extends GameCanvas {

    /**
     * No reference is kept; execute() only closes the dialog.
     */
    ResetTask(MapScreen mapScreen) {

    }

    public final void execute() {
        GameUtil.closeDialog();
    }
}
