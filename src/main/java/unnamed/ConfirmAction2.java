package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ConfirmAction2 extends GameCanvas {
	private ExitConfirmAction confirmAction;
	ConfirmAction2(ExitConfirmAction confirmAction) {
		this.confirmAction = confirmAction;
	}

	/**
	 * The guide is shown before the dialog closes.
	 */
	public final void execute() {
		PlayingScreen.showGuide(this.confirmAction.exitAction.playingScreen);
		GameUtil.closeDialog();
	}
}
