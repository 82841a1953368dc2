/*
 * Command that restarts its mini-play screen by calling start on it.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class RefreshCommand extends GameCanvas {
  private MiniPlayScreen screen;

  RefreshCommand(MiniPlayScreen screen) {
    this.screen = screen;
  }

  public final void execute() {
    screen.start();
  }
}
