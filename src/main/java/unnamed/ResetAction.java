/*
 * Closes the current dialog when executed and holds no state.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResetAction extends GameCanvas {
	@Override
	public final void execute() {
		GameUtil.closeDialog();
	}
}
