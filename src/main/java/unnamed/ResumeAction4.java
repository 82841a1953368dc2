package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResumeAction4 extends GameCanvas {
	ResumeAction4(PlayingScreen screen) {
	}

	@Override
	public final void onAction() {
		// The pause is cleared before the dialog closes.
		ScreenSwitcher.paused = false;
		ScreenSwitcher.closeDialog();
	}
}
