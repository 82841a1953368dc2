package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class LevelSelectAction extends GameCanvas {
	private final int total;

	LevelSelectAction(PlayingScreen screen, int i) {
		this.total = i;
	}

	/**
	 * Stores the total given at construction after the dialog closes.
	 */
	public final void execute() {
		GameUtil.closeDialog();
		Settings.setStoredTotal(this.total);
	}
}
