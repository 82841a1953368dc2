package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * "Thông tin" on the reward screen: the same treasure hint as the treasure map's "Thông tin".
 */
final class ExitCommand extends GameCanvas {

  private RewardScreen screen;

  ExitCommand(RewardScreen screen) {
    this.screen = screen;
  }

  public final void execute() {
    new ShowTreasureHintAction(screen).execute();
  }
}
