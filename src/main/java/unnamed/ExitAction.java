package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

import javax.microedition.midlet.MIDlet;

final class ExitAction extends GameCanvas
{
    ExitAction(final ShowDialogAction showDialogAction) {
    }
    
    /**
     * Callback that ends the whole MIDlet when run.
     */
    public final void execute() {
        ((MIDlet) FishPhoto2MIDlet.instance).notifyDestroyed();
    }
}
