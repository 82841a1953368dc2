/*
 * Album Back command: restores the Home button, drops the preview and returns the album to its
 * menu state.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class AlbumBackAction extends GameCanvas
{
	private AlbumScreen albumScreen;

	AlbumBackAction(AlbumScreen albumScreen)
	{
		this.albumScreen = albumScreen;
	}

	public final void execute()
	{
		this.albumScreen.rightButton = AlbumScreen.getPrimaryCommand(this.albumScreen);
		AlbumScreen.setPreview(this.albumScreen, null);
		AlbumScreen.setState(this.albumScreen, 0);
	}
}
