package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

import javax.microedition.midlet.MIDlet;

final class ExitAction3 extends GameCanvas {
	final PlayingScreen playingScreen;
	ExitAction3(PlayingScreen initialBatch) {
		this.playingScreen = initialBatch;
	}

	public final void onAction() {
		// With treasure found, modes above 0 send a message with a confirm callback, and mode 0
		// ends the MIDlet. Without treasure, the game loads back to the map.
		if (PlayingScreen.isTreasureFound(this.playingScreen)) {
			if (ScreenSwitcher.gameMode > 0) {
				Logger.sendCallbackMessage(ScreenSwitcher.exitMessage, new ExitConfirmAction(this));
			} else {
				((MIDlet) FishPhoto2MIDlet.instance).notifyDestroyed();
			}
		} else {
			LoadProgress.getInstance().reset();
			ScreenSwitcher.showScreen((Screen) LoadProgress.getInstance());
			PlayingScreen.playPhotoSound(this.playingScreen);
			this.playingScreen.prepare();
			new RetryThread(this).start();
			ScreenSwitcher.closeDialog();
		}
	}
}
