package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Clears GameUtil.busy, then pops two screens.
 */
final class ResetFlagAction extends GameCanvas {

    ResetFlagAction(Inventory inventory) {
    }

    public final void execute() {
        GameUtil.busy = false;
        GameUtil.popScreen();
        GameUtil.popScreen();
    }
}
