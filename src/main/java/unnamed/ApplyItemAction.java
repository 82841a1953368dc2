package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Applies the item for the given screen first, then closes the top screen.
 */
final class ApplyItemAction extends GameCanvas {

    private RequestQueue queue;
    private final SmsRequest request;

    ApplyItemAction(RequestQueue queue, SmsRequest request) {
        this.queue = queue;
        this.request = request;
    }

    public final void execute() {
        this.queue.applyItem(this.request);
        GameUtil.closeDialog();
    }
}
