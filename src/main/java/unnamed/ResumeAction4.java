/*
 * Clears the global paused flag, then closes the current dialog.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResumeAction4 extends GameCanvas {
	ResumeAction4(PlayingScreen screen) {
	}

	@Override
	public final void execute() {
		GameUtil.paused = false;
		GameUtil.closeDialog();
	}
}
