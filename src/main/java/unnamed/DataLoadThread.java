/*
 * Loads a level off the UI thread: builds a PlayingScreen for the mission target of the map's
 * selected entry, completes the splash and shows it. Any exception is logged and the game falls
 * back to GameState.
 */
package unnamed;

final class DataLoadThread extends Thread
{
	private MapScreen mapScreen;

	DataLoadThread(MapScreen mapScreen)
	{
		this.mapScreen = mapScreen;
	}

	public final void run()
	{
		MapScreen.restoreFlag = false;
		try
		{
			PlayingScreen playingScreen = new PlayingScreen(MissionTable.levelTarget[MapScreen.getSelected(this.mapScreen)]);
			SplashScreen.getInstance().finishProgress(100);
			GameUtil.setScreen(playingScreen, false);
		}
		catch (Exception e)
		{
			LogForm.logException(e);
			e.printStackTrace();
			GameUtil.setScreen(GameState.getInstance(), false);
		}
	}
}
