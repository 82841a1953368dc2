/*
 * Close button action for PrizeAction's reward panel: dismisses the open dialog.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class CloseAction4 extends GameCanvas
{
	CloseAction4(PrizeAction action) {}

	public final void execute()
	{
		GameUtil.closeDialog();
	}
}
