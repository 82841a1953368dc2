/*
 * Action that ends the application by calling notifyDestroyed on the shared FishPhoto2MIDlet
 * instance.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

/**
 * Action that exits the MIDlet.
 */
final class ExitMidletAction extends GameCanvas {

    public final void execute() {
        FishPhoto2MIDlet.instance.notifyDestroyed();
    }
}
