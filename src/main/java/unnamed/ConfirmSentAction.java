/*
 * Shows a notice with the sent-confirmation text and a continue button; choosing that button
 * closes the notice and then runs the stored callback.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ConfirmSentAction extends GameCanvas {

    private final GameCanvas callback;

    ConfirmSentAction(GameCanvas callback) {
        this.callback = callback;
    }

    public final void execute() {
        GameUtil.showDialog(GameText.noticeTitle[0], GameText.confirmSentMessage[0], GameText.continuePlayLabel[0],
                new ChainedAction(this, this.callback), 1);
    }
}
