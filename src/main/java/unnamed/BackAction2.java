package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * "Không" of the shop's buy dialog: closes it and buys nothing.
 */
final class BackAction2 extends GameCanvas {

    BackAction2(ShopScreen shopScreen) {
    }

    public final void execute() {
        GameUtil.closeDialog();
    }
}
