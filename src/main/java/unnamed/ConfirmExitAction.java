/*
 * Opens a quit confirmation dialog whose OK choice ends the MIDlet through ExitAction2 and whose
 * No choice closes the dialog through BackAction.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ConfirmExitAction extends GameCanvas {
    ConfirmExitAction(RoomMapScreen roomMapScreen) {
        
    }

    public final void execute() {
        GameUtil.showDialog(GameText.noticeTitle[0], GameText.quitPrompt[0], GameText.okLabel[0], new ExitAction2(this), GameText.noLabel[0], new BackAction(this), 1);
    }
}
