package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Asks before quitting, as the hub's ConfirmExitAction does: OK ends the MIDlet, No closes the
 * dialog and goes on.
 */
final class ShowDialogAction extends GameCanvas {

    public final void execute() {
        GameUtil.showDialog(GameText.noticeTitle[0], GameText.quitPrompt[0], GameText.okLabel[0], new ExitAction(this), GameText.noLabel[0], new ResumeAction(this), 1);
    }
}
