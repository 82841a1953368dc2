/*
 * Sets ShopScreen.lastOpened to 6, then passes that number as text with the Settings counter to
 * SmsGateway.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ShowScoreTask extends GameCanvas {

    public final void execute() {
        ShopScreen.lastOpened = 6;
        SmsGateway.sendAlternateMessage((new StringBuffer()).append(ShopScreen.lastOpened).toString(), Settings.getCounter());
    }
}
