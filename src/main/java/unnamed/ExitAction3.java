/*
 * Handles leaving a level. After a treasure is found, it sends the exit message by SMS with an
 * ExitConfirmAction callback when gameMode is above 0, or ends the MIDlet. Otherwise it shows the
 * splash screen, saves the best photo, hides the level and loads the map screen on a RetryThread.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

final class ExitAction3 extends GameCanvas {
	final PlayingScreen playingScreen;
	ExitAction3(PlayingScreen playingScreen) {
		this.playingScreen = playingScreen;
	}

	public final void execute() {
		if (PlayingScreen.isTreasureFound(this.playingScreen)) {
			if (GameUtil.gameMode > 0) {
				SmsGateway.sendCallbackMessage(GameUtil.exitMessage, new ExitConfirmAction(this));
			} else {
				FishPhoto2MIDlet.instance.notifyDestroyed();
			}
		} else {
			SplashScreen.getInstance().reset();
			GameUtil.setScreen(SplashScreen.getInstance(), false);
			PlayingScreen.saveBestPhoto(this.playingScreen);
			this.playingScreen.onHide();
			new RetryThread(this).start();
			GameUtil.closeDialog();
		}
	}
}
