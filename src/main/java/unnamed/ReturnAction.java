/*
 * Only closes the current dialog; the screen passed in is ignored.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ReturnAction extends GameCanvas {
	ReturnAction(PlayingScreen screen) {
	}

	public final void execute() {
		GameUtil.closeDialog();
	}
}
