package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

import javax.microedition.lcdui.TextBox;

/**
 * "Đóng" on the missing-number dialog: closes it and hands the display back to the text box.
 */
final class TextBoxAction extends GameCanvas {

    private final TextBox textBox;

    TextBoxAction(TextBoxCommandListener listener, TextBox textBox) {
        this.textBox = textBox;
    }

    public final void execute() {
        GameUtil.closeDialog();
        FishPhoto2MIDlet.display.setCurrent(this.textBox);
    }
}
