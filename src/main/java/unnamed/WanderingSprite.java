package unnamed;

import javax.microedition.lcdui.Image;

public final class WanderingSprite extends CreatureAgent {
  public WanderingSprite(Image spriteSheet, int startX, int startY, int unusedParam) {
    super(spriteSheet, 0, 0, unusedParam);
  }

  protected final void randomOffset(int xRange, int yRange) {
    // Random value of at least 40, below xRange
    speedX = 40 + MathUtils.randomBelow(xRange - 40);
    // speedX is at least 40, so limit is at least 10 and never zero.
    int limit = speedX / 4;
    targetY = MathUtils.randomInt() % limit;
  }
}
