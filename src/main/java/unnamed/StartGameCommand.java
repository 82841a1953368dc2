/*
 * Shows the reset splash screen, then builds the next screen on a GameLoaderThread, away from the
 * calling thread.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class StartGameCommand extends GameCanvas {
  StartGameCommand(ShopScreen shopScreen) {
  }

  public final void execute() {
    SplashScreen.getInstance().reset();
    GameUtil.setScreen(SplashScreen.getInstance(), false);
    new GameLoaderThread(this).start();
  }
}
