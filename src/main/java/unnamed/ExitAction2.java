/*
 * Ends the application by telling the MIDlet instance it is destroyed; the quit dialog uses it as
 * its OK choice.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

final class ExitAction2 extends GameCanvas {
    ExitAction2(ConfirmExitAction confirmExitAction) {
        
    }

    public final void execute() {
        FishPhoto2MIDlet.instance.notifyDestroyed();
    }
}
