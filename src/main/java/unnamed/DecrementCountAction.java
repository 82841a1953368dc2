package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class DecrementCountAction extends GameCanvas {
    private PlayingScreen owner;

    DecrementCountAction(PlayingScreen playingScreen) {
        owner = playingScreen;
    }

    /**
     * Leaves one unit of oxygen, so the dive ends through the normal result path, then closes
     * the dialog.
     */
    public final void execute() {
        OxygenGauge counter = PlayingScreen.getOxygenGauge(owner);
        counter.setValue(PlayingScreen.getOxygenGauge(owner).getValue() - 1);
        GameUtil.closeDialog();
    }
}
