package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ExitConfirmAction extends GameCanvas {
	final ExitAction3 exitAction;
	ExitConfirmAction(ExitAction3 exitAction) {
		this.exitAction = exitAction;
	}

	public final void execute() {
		this.exitAction.playingScreen.prepare();
		GameUtil.closeDialog();
		// When no plays are left, the play count is raised and a dialog is offered. OK opens the
		// link and ends the MIDlet; No shows the guide.
		if (!Settings.hasPlaysLeft()) {
			Settings.incrementPlays();
			GameUtil.showDialog(GameText.noticeTitle[0], GameText.promptMessage[0],
					GameText.okLabel[0], new RatingLinkAction(this),
					GameText.noLabel[0], new ConfirmAction2(this), 1);
		} else {
			PlayingScreen.showGuide(this.exitAction.playingScreen);
		}
	}
}
