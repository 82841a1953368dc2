package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class MiniStatsAction extends GameCanvas {
	MiniStatsAction(PlayingScreen screen) {
	}

	/**
	 * Closes the offer and asks by SMS for the lucky-wheel game, with the saved counter.
	 */
	public final void execute() {
		GameUtil.closeDialog();
		SmsGateway.sendTypedMessageAlt("mini", Settings.getCounter());
	}
}
