package unnamed;

final class ResumeThread extends Thread
{
	ResumeThread(ResumeAction5 action) {}

	/**
	 * Builds the intro screen in the background, then shows it in place of the splash.
	 */
	public final void run()
	{
		RoomMapScreen introScreen = new RoomMapScreen();
		SplashScreen.getInstance().finishProgress(100);
		GameUtil.setScreen(introScreen, false);
	}
}
