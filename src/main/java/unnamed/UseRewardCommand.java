package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * "Có" of the "open the item now?" offer: opens the collected items at the won slot, with the
 * reward screen as parent so their back button returns here.
 */
final class UseRewardCommand extends GameCanvas {

  private RewardScreen screen;
  private int slot;

  UseRewardCommand(RewardScreen screen, int slot) {
    this.screen = screen;
    this.slot = slot;
  }

  public final void execute() {
    GameUtil.closeDialog();
    SplashScreen.getInstance().reset();
    GameUtil.setScreen(SplashScreen.getInstance(), false);
    new GameLoadThread(screen, slot).start();
  }
}
