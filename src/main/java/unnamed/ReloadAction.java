package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Clears the screen stack and shows a notice.
 */
final class ReloadAction extends GameCanvas {

    public final void execute() {
        // The stack is cleared first, so the notice opens on an empty stack.
        GameUtil.clearStack();
        GameUtil.showNotice(GameText.noticeTitle[0], GameText.smsSentWaitingMessage[0], true);
    }
}
