package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class DecrementCountAction extends GameCanvas {
    private PlayingScreen owner;

    DecrementCountAction(PlayingScreen playingScreen) {
        owner = playingScreen;
    }

    /**
     * Updates the owner's coin counter target, then returns to the previous screen.
     */
    public final void execute() {
        NumberDisplay counter = PlayingScreen.getCoinCounter(owner);
        counter.add(PlayingScreen.getCoinCounter(owner).getTargetValue() - 1);
        GameUtil.closeDialog();
    }
}
