/*
 * Command that leaves the mini-play screen for its parent, which it casts to PlayingScreen, and
 * restarts that screen's theme music.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class ClaimRewardCommand extends GameCanvas {
  private MiniPlayScreen menu;

  ClaimRewardCommand(MiniPlayScreen screen) {
    menu = screen;
  }

  public final void execute() {
    // Show parent screen
    GameUtil.setScreen(menu.parent, false);
    PlayingScreen.playSound(((PlayingScreen) menu.parent).themeMusic);
  }
}
