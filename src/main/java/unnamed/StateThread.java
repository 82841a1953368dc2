/*
 * Loads the best shot into the album preview, then switches the album to state 1 to display it.
 */
package unnamed;

final class StateThread extends Thread
{
	private AlbumScreen albumScreen;

	StateThread(AlbumScreen albumScreen)
	{
		this.albumScreen = albumScreen;
	}

	public final void run()
	{
		AlbumScreen.setPreview(albumScreen, Settings.loadBestShot());
		AlbumScreen.setState(albumScreen, 1);
	}
}
