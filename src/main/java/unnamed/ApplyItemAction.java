/*
 * Applies the stored slot through the stored queue's applyItem, then closes the dialog, so the
 * item is applied before the dialog goes away.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ApplyItemAction extends GameCanvas {

    private RequestQueue inventory;
    private final SmsRequest slot;

    ApplyItemAction(RequestQueue inventory, SmsRequest slot) {
        this.inventory = inventory;
        this.slot = slot;
    }

    public final void execute() {
        this.inventory.applyItem(this.slot);
        GameUtil.closeDialog();
    }
}
