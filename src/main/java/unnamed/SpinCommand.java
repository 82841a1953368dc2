package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

/**
 * Right button of the reward screen: home to the rooms, or after a spin back to the dive map. The
 * next screen is built on its own thread while the splash shows.
 */
final class SpinCommand extends GameCanvas implements Runnable {

  private RewardScreen screen;
  private boolean toMap;

  SpinCommand(RewardScreen screen) {
    this.screen = screen;
  }

  public final void execute() {
    toMap = RewardScreen.isSpinning(screen);
    SplashScreen.getInstance().reset();
    GameUtil.setScreen(SplashScreen.getInstance(), false);
    new Thread(this).start();
  }

  public final void run() {
    TouchScreen next;
    if (toMap) {
      next = new MapScreen();
    } else {
      next = new RoomMapScreen();
    }
    SplashScreen.getInstance().finishProgress(100);
    GameUtil.setScreen(next, false);
    if (!toMap) {
      // MapScreen starts its music itself; the rooms start theirs in onShow.
      next.onShow();
    }
  }
}
