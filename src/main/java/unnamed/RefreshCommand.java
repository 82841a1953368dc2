package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class RefreshCommand extends GameCanvas {
  private MiniPlayScreen menu;

  RefreshCommand(MiniPlayScreen screen) {
    menu = screen;
  }

  public final void execute() {
    // Restarts the same screen instance rather than creating a new one.
    menu.start();
  }
}
