/*
 * Action for PlayingScreen that only dismisses the open dialog.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ExitAction4 extends GameCanvas
{
	ExitAction4(PlayingScreen playingScreen) {}

	public final void execute()
	{
		GameUtil.closeDialog();
	}
}
