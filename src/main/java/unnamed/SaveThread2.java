/*
 * Builds a MiniPlayScreen for the given parent in the background, completes the splash progress,
 * then displays it.
 */
package unnamed;

final class SaveThread2 extends Thread
{
	private final TouchScreen parent;

	SaveThread2(TouchScreen parent)
	{
		this.parent = parent;
	}

	public final void run()
	{
		MiniPlayScreen miniPlayScreen = new MiniPlayScreen(parent);
		SplashScreen.getInstance().finishProgress(100);
		GameUtil.setScreen(miniPlayScreen, false);
	}
}
