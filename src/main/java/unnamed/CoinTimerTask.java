/*
 * Sets MapScreen.lastMapId to 15 plus the map screen's selected index, then passes a fixed tag and
 * the Settings counter to SmsGateway.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class CoinTimerTask extends GameCanvas {

    private MapScreen mapScreen;

    CoinTimerTask(MapScreen mapScreen) {
        this.mapScreen = mapScreen;
    }

    public final void execute() {
        MapScreen.lastMapId = 15 + MapScreen.getSelected(mapScreen);
        SmsGateway.sendTypedMessage("trea", Settings.getCounter());
    }
}
