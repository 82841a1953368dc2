/*
 * Closes the current dialog, then shows a notice with the SMS-sent waiting message.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class OpenMenuAction extends GameCanvas {

    public final void execute() {
        GameUtil.closeDialog();
        GameUtil.showNotice(GameText.noticeTitle[0], GameText.smsSentWaitingMessage[0], true);
    }
}
