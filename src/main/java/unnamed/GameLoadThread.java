/*
 * Builds a RecordScreen for the given parent off the UI thread, starts its animation at index,
 * completes the splash progress, then shows it.
 */
package unnamed;

final class GameLoadThread extends Thread
{
	private final TouchScreen parent;
	private final int index;

	GameLoadThread(TouchScreen parent,
						   int index)
	{
		this.parent = parent;
		this.index = index;
	}

	public final void run()
	{
		RecordScreen recordScreen;
		(recordScreen = new RecordScreen(false, parent)).startAnimation(index);
		SplashScreen.getInstance().finishProgress(100);
		GameUtil.setScreen(recordScreen, false);
	}
}
