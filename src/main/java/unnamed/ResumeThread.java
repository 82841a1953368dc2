package unnamed;

final class ResumeThread extends Thread
{
	ResumeThread(ResumeAction5 action) {}

	/**
	 * Builds the room map screen in the background, then shows it in place of the splash.
	 */
	public final void run()
	{
		RoomMapScreen roomScreen = new RoomMapScreen();
		SplashScreen.getInstance().finishProgress(100);
		GameUtil.setScreen(roomScreen, false);
	}
}
