/*
 * Confirms a claimed reward by sending a message through SmsGateway, with a ResetGameCommand
 * passed as the callback that returns to the game.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

// Command to confirm reward claim
final class ConfirmRewardCommand extends GameCanvas {
  final RewardDialogCommand owner;

  ConfirmRewardCommand(RewardDialogCommand owner) {
    this.owner = owner;
  }

  public final void execute() {
    SmsGateway.sendCallbackMessage(GameUtil.display, new ResetGameCommand(this));
  }
}
