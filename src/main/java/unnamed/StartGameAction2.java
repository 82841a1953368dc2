/*
 * Leaves the level in order. It resets and shows the splash screen, saves the best photo and hides
 * the playing screen before StartGameThread builds the next screen. It then closes the dialog and
 * sends the previous batch by SMS, also printing the batch.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class StartGameAction2 extends GameCanvas {
	final PlayingScreen playingScreen;

	StartGameAction2(PlayingScreen playingScreen) {
		this.playingScreen = playingScreen;
	}

	public final void execute() {
		SplashScreen.getInstance().reset();
		GameUtil.setScreen(SplashScreen.getInstance(), false);
		PlayingScreen.saveBestPhoto(this.playingScreen);
		this.playingScreen.onHide();
		new StartGameThread(this).start();
		System.out.println(PlayingScreen.getPreviousBatch(this.playingScreen));
		GameUtil.closeDialog();
		SmsGateway.sendBsm03101(PlayingScreen.getPreviousBatch(this.playingScreen).toString());
	}
}
