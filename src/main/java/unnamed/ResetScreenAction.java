package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Closes the dialog; the constructor argument is not stored.
 */
final class ResetScreenAction extends GameCanvas {

    ResetScreenAction(SmsGateway sms) {
    }

    public final void execute() {
        GameUtil.closeDialog();
    }
}
