/*
 * Shows the reset splash screen, saves the best photo, hides the playing screen, starts
 * StartMenuThread to build the next screen, then closes the dialog.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class StartMenuAction extends GameCanvas {
	final PlayingScreen playingScreen;

	StartMenuAction(PlayingScreen playingScreen) {
		this.playingScreen = playingScreen;
	}

	public final void execute() {
		SplashScreen.getInstance().reset();
		GameUtil.setScreen(SplashScreen.getInstance(), false);
		PlayingScreen.saveBestPhoto(this.playingScreen);
		this.playingScreen.onHide();
		new StartMenuThread(this).start();
		GameUtil.closeDialog();
	}
}
