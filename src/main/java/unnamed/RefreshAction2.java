/*
 * Only closes the current dialog; the screen argument is unused.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class RefreshAction2 extends GameCanvas {
	RefreshAction2(PlayingScreen screen) {
	}

	public final void execute() {
		GameUtil.closeDialog();
	}
}
