package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ScoreUpdateAction extends GameCanvas {
	private PlayingScreen screen;
	ScoreUpdateAction(PlayingScreen screen) {
		this.screen = screen;
	}

	/**
	 * Closes the question and sends the wallpaper scene, then uses one of itemCounts[5] and saves. The (#) button is
	 * removed when that count reaches 0.
	 */
	public final void execute() {
		GameUtil.closeDialog();
		SmsGateway.sendBsm03103(PlayingScreen.getResultBatch(this.screen).encode());
		PlayingScreen.getItemCounts(this.screen)[5]--;
		Settings.saveCounts(PlayingScreen.getItemCounts(this.screen));
		if (PlayingScreen.getItemCounts(this.screen)[5] == 0) {
			this.screen.rightButton = null;
		}
	}
}
