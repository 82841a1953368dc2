/*
 * Uses a reward item right away: consumes the item type through Settings, activates it on the
 * PlayingScreen parent, then returns to that screen and replays its theme.
 */
package unnamed;

import com.mg.fishphoto2.main.GameCanvas;

final class UseItemCommand extends GameCanvas {
  private RewardDialogCommand owner;
  private final int itemType;

  UseItemCommand(RewardDialogCommand owner, int itemType) {
    this.owner = owner;
    this.itemType = itemType;
  }

  public final void execute() {
    Settings.consumeItem(itemType);
    ((PlayingScreen) owner.menu.parent).activateItem(this.itemType);
    GameUtil.setScreen(owner.menu.parent, false);
    PlayingScreen.playSound(((PlayingScreen) owner.menu.parent).themeMusic);
  }
}
