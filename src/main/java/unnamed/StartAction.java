/*
 * Home command: resets and shows the splash, then ProfileLoadThread builds and shows the room map.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class StartAction extends GameCanvas
{
	StartAction(AlbumScreen albumScreen) {}

	public final void execute()
	{
		SplashScreen.getInstance().reset();
		GameUtil.setScreen(SplashScreen.getInstance(), false);

		new ProfileLoadThread(this).start();
	}
}
