package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

import javax.microedition.midlet.MIDlet;

final class ExitAction2 extends GameCanvas {
    ExitAction2(ConfirmExitAction confirmExitAction) {
        
    }

    /**
     * Ends the application through the running MIDlet instance.
     */
    public final void execute() {
        ((MIDlet) FishPhoto2MIDlet.instance).notifyDestroyed();
    }
}
