package unnamed;

final class ResumeThread extends Thread
{
	ResumeThread(ResumeAction5 action) {}

	/**
	 * Builds the intro screen in the background, then shows it in place of the splash.
	 */
	public final void run()
	{
		IntroScreen introScreen = new IntroScreen();
		SplashScreen.getInstance().pressButton(100);
		GameUtil.show(introScreen, false);
	}
}
