/*
 * CommandListener for a text box. A command labelled "Gui" sends the box text through
 * SmsGateway.sendErrorCse when the text is non-empty, and otherwise shows a notice dialog with the
 * receiver-number error. Every command, that one included, then puts the game canvas back on the
 * display.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * Handles "Gui" command on text box (send error CSE message) and others.
 */
final class TextBoxCommandListener implements CommandListener {

    private final TextBox targetTextBox;

    TextBoxCommandListener(GameState gameState, TextBox textBox) {
        this.targetTextBox = textBox;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // Commands are matched by label text; any other label only returns to the canvas.
        if (command.getLabel().equals("Gui")) {
            if (targetTextBox.getString() != null && !"".equals(targetTextBox.getString())) {
                SmsGateway.sendErrorCse(targetTextBox.getString());
            } else {
                GameUtil.showDialog(GameText.noticeTitle[0], GameText.receiverNumberError[0], "\u0110\u00f3ng", new TextBoxAction(this, targetTextBox), 1);
            }
            FishPhoto2MIDlet.display.setCurrent(GameUtil.getCanvas());
        } else {
            FishPhoto2MIDlet.display.setCurrent(GameUtil.getCanvas());
        }
    }
}
