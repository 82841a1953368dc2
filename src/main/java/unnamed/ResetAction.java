package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ResetAction extends GameCanvas {
	@Override
	public final void execute() {
		// currentDialog's action runs before closeDialog is called.
		GameUtil.currentDialog.action.execute();
		GameUtil.closeDialog();
	}
}
