package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ScoreUpdateAction extends GameCanvas {
	private PlayingScreen screen;
	ScoreUpdateAction(PlayingScreen screen) {
		this.screen = screen;
	}

	/**
	 * Logs the coin count, then uses one of fishCounts[5] and saves. The exit button is removed
	 * when that count reaches 0.
	 */
	public final void execute() {
		Logger.logScore(PlayingScreen.getCoinCounter(this.screen).getCount());
		PlayingScreen.getFishCounts(this.screen)[5]--;
		Settings.saveCounts(PlayingScreen.getFishCounts(this.screen));
		if (PlayingScreen.getFishCounts(this.screen)[5] == 0) {
			this.screen.exitButton = null;
		}
	}
}
