package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class StartAction extends GameCanvas
{
	StartAction(AlbumScreen albumScreen) {}

	/**
	 * The splash must be reset and shown before the loader thread starts, because the thread
	 * presses it when done.
	 */
	public final void perform()
	{
		SplashScreen.getInstance().reset();
		GameUtil.show(SplashScreen.getInstance(), false);

		new ProfileLoadThread(this).start();
	}
}
