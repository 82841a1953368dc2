/*
 * Callback that ends the application by asking the MIDlet instance to destroy itself when
 * executed.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

final class ExitAction extends GameCanvas
{
    ExitAction(final ShowDialogAction showDialogAction) {
    }
    
    public final void execute() {
        FishPhoto2MIDlet.instance.notifyDestroyed();
    }
}
