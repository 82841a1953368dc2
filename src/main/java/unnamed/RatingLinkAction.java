/*
 * Asks the platform to open a fixed web link, waits one second, then ends the MIDlet; if any step
 * throws, the stack trace is printed and the MIDlet keeps running.
 */
package unnamed;

import com.mg.fishphoto2.main.FishPhoto2MIDlet;
import com.mg.fishphoto2.main.GameCanvas;

final class RatingLinkAction extends GameCanvas {
	RatingLinkAction(ExitConfirmAction action) {
	}

	public final void execute() {
		try {
			FishPhoto2MIDlet.instance.platformRequest("http://games.example");
			Thread.sleep(1000L);
			FishPhoto2MIDlet.instance.notifyDestroyed();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
