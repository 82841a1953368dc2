package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class MiniStatsAction extends GameCanvas {
	MiniStatsAction(PlayingScreen screen) {
	}

	/**
	 * Logs the saved counter under the "mini" tag.
	 */
	public final void execute() {
		Logger.log("mini", Settings.getCounter());
	}
}
