/*
 * Builds the RoomMapScreen in the background, fills the splash progress, then shows the room
 * screen.
 */
package unnamed;

final class ProfileLoadThread extends Thread
{
	ProfileLoadThread(StartAction action) {}

	public final void run()
	{
		RoomMapScreen introScreen = new RoomMapScreen();
		SplashScreen.getInstance().finishProgress(100);
		GameUtil.setScreen(introScreen, false);
	}
}
