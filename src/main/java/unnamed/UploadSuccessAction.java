package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Shows the send-success notice.
 */
final class UploadSuccessAction extends GameCanvas {

    /**
     * It replaces the sending notice; the dialog's close button is a DismissAction, which goes
     * back one screen.
     */
    public final void execute() {
        GameUtil.closeDialog();
        GameUtil.showDialog(GameText.noticeTitle[0], 
                "\u0110\u00e3 g\u1eedi h\u00ecnh n\u1ec1n th\u00e0nh c\u00f4ng. B\u1ea1n s\u1ebd nh\u1eadn \u0111\u01b0\u1ee3c link t\u1ea3i v\u1ec1 trong v\u00e0i gi\u00e2y.",
                "\u0110\u00f3ng", new DismissAction(this), 1);
    }
}
