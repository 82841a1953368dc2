package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResetAction extends GameCanvas {
	@Override
	public final void onAction() {
		// currentDialog's action runs before closeDialog is called.
		ScreenSwitcher.currentDialog.action.onAction();
		ScreenSwitcher.closeDialog();
	}
}
