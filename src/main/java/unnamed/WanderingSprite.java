/*
 * CreatureAgent whose randomOffset picks a horizontal speed of at least 40 and a vertical target
 * bounded by a quarter of that speed.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class WanderingSprite extends CreatureAgent {
  public WanderingSprite(Image spriteSheet, int startX, int startY, int frameCount) {
    super(spriteSheet, 0, 0, frameCount);
  }

  protected final void randomOffset(int maxSpeed, int maxY) {
    // Random value of at least 40, below maxSpeed
    speedX = 40 + MathUtils.randomBelow(maxSpeed - 40);
    // speedX is at least 40, so limit is at least 10; Java's remainder keeps the sign of
    // randomInt, so with speedX 60, targetY falls between -14 and 14.
    int limit = speedX / 4;
    targetY = MathUtils.randomInt() % limit;
  }
}
