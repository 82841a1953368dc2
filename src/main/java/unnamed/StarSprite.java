/*
 * Star sprite that rises one pixel per update until it reaches minY, then is marked faded and
 * stops painting. Meanwhile it flips between a bright and a dim image after a random number of
 * updates and shifts one pixel sideways every fourth update, reversing direction after a random
 * run. Both images are loaded once and shared by every star.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class StarSprite extends Sprite
{
    private int minY;
    private int driftDir;
    private int driftSteps;
    private int blinkTimer;
    private int tick;
    private boolean bright;
    public boolean faded;
    private static Image starBright;
    private static Image starDim;
    
    static {
        StarSprite.starBright = ImageLoader.load("/graphics/star01.png");
        StarSprite.starDim = ImageLoader.load("/graphics/star02.png");
    }
    
    public StarSprite(final int x, final int y, final int minY) {
        // The minY parameter is not used here; init receives 0, so a later init call must set the
        // real floor.
        this.init(x, y, 0);
    }
    
    public final void init(final int x, final int y, final int minY) {
        this.x = x;
        this.y = y;
        this.minY = minY;
        this.driftSteps = MathUtils.randomBelow(5) + 1;
        this.driftDir = 1;
        this.blinkTimer = MathUtils.randomBelow(10) + 5;
        this.bright = true;
        this.tick = 0;
        this.faded = false;
    }
    
    public final void update() {
        --this.y;
        // y is clamped at minY, and faded stays true until init runs again.
        if (this.y < this.minY) {
            this.y = this.minY;
            this.bright = true;
            this.faded = true;
        }
        // The countdown starts from the value set in init; when it reaches zero it is re-rolled
        // and the brightness flips.
        --this.blinkTimer;
        if (this.blinkTimer == 0) {
            this.blinkTimer = MathUtils.randomBelow(10) + 5;
            this.bright = !this.bright;
        }
        ++this.tick;
        // For example, with driftSteps 2 the star moves on ticks 4 and 8 and then reverses
        // direction.
        if (this.tick % 4 == 0) {
            this.x += this.driftDir;
            --this.driftSteps;
            if (this.driftSteps == 0) {
                this.driftSteps = MathUtils.randomBelow(5) + 1;
                this.driftDir = -this.driftDir;
            }
        }
    }
    
    public final void paint(final Graphics graphics) {
        if (!this.faded) {
            if (this.bright) {
                graphics.drawImage(StarSprite.starBright, this.x, this.y, 0);
            }
            else {
                // The dim image is placed one pixel up and to the left of where the bright one
                // goes.
                graphics.drawImage(StarSprite.starDim, this.x - 1, this.y - 1, 0);
            }
        }
    }
    
    public final void draw(final Graphics graphics, final int offsetX, final int offsetY) {
        if (!this.faded) {
            if (this.bright) {
                graphics.drawImage(StarSprite.starBright, offsetX + this.x, offsetY + this.y, 0);
            }
            else {
                graphics.drawImage(StarSprite.starDim, offsetX + this.x - 1, offsetY + this.y - 1, 0);
            }
        }
    }
}
