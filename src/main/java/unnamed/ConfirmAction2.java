package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ConfirmAction2 extends GameCanvas {
	private ExitConfirmAction confirmAction;
	ConfirmAction2(ExitConfirmAction confirmAction) {
		this.confirmAction = confirmAction;
	}

	/**
	 * The main menu starts loading before the dialog closes.
	 */
	public final void execute() {
		PlayingScreen.returnToMainMenu(this.confirmAction.exitAction.playingScreen);
		GameUtil.closeDialog();
	}
}
