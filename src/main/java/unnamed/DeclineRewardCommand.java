package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * "Không" of the "open the item now?" offer: closes the dialog; the item stays in its slot.
 */
final class DeclineRewardCommand extends GameCanvas {

  DeclineRewardCommand(RewardScreen screen) {
  }

  public final void execute() {
    GameUtil.closeDialog();
  }
}
