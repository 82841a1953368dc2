/*
 * Command for declining an offered item: it returns from the owner's mini-play screen to its
 * PlayingScreen parent and replays that parent's theme music.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

// Command to close the panel/dialog
final class ClosePanelCommand extends GameCanvas {
  private RewardDialogCommand owner;

  ClosePanelCommand(RewardDialogCommand owner) {
    this.owner = owner;
  }

  public final void execute() {
    GameUtil.setScreen(owner.menu.parent, false);
    PlayingScreen.playSound(((PlayingScreen) owner.menu.parent).themeMusic);
  }
}
