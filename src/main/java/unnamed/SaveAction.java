/*
 * Shows the reset splash screen, saves the best photo, hides the level, loads the map screen on a
 * SaveThread, closes the dialog, then sends the previous batch by SMS.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class SaveAction extends GameCanvas {
	private PlayingScreen screen;
	SaveAction(PlayingScreen screen) {
		this.screen = screen;
	}

	public final void execute() {
		SplashScreen.getInstance().reset();
		GameUtil.setScreen(SplashScreen.getInstance(), false);
		PlayingScreen.saveBestPhoto(this.screen);
		this.screen.onHide();
		new SaveThread(this).start();
		GameUtil.closeDialog();
		SmsGateway.sendBsm03101(PlayingScreen.getPreviousBatch(this.screen).toString());
	}
}
