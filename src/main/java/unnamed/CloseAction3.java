/*
 * Action that closes the current dialog through GameUtil; the screen given to its constructor is
 * not stored.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Closes the current screen.
 */
final class CloseAction3 extends GameCanvas {

    CloseAction3(TouchScreen screen) {
    }

    public final void execute() {
        GameUtil.closeDialog();
    }
}
