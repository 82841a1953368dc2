package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class LevelSelectAction extends GameCanvas {
	private final int total;

	LevelSelectAction(PlayingScreen screen, int i) {
		this.total = i;
	}

	/**
	 * Asks by SMS to open the item slot given at construction after the dialog closes.
	 */
	public final void execute() {
		GameUtil.closeDialog();
		Settings.reportCounter(this.total);
	}
}
