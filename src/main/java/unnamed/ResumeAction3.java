/*
 * Action that closes the current dialog through GameUtil when executed.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Goes back.
 */
final class ResumeAction3 extends GameCanvas {

    public final void execute() {
        GameUtil.closeDialog();
    }
}
