package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ExitConfirmAction extends GameCanvas {
	final ExitAction3 exitAction;
	ExitConfirmAction(ExitAction3 exitAction) {
		this.exitAction = exitAction;
	}

	public final void execute() {
		this.exitAction.playingScreen.onHide();
		GameUtil.closeDialog();
		// When no plays are left, the play count is raised and a dialog is offered. OK opens the
		// link and ends the MIDlet; No goes to the main menu.
		if (!Settings.hasPlaysLeft()) {
			Settings.incrementPlays();
			GameUtil.showDialog(GameText.noticeTitle[0], GameText.playOtherGameMessage[0],
					GameText.okLabel[0], new RatingLinkAction(this),
					GameText.noLabel[0], new ConfirmAction2(this), 1);
		} else {
			PlayingScreen.returnToMainMenu(this.exitAction.playingScreen);
		}
	}
}
