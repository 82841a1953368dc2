/*
 * Draws one image at its position plus a small vertical offset that update re-rolls at random
 * intervals, so the sprite jitters.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class JitterSprite extends Sprite {

    private Image image;
    private int offsetY;
    private int timer;
    private int anchor;

    public final void centerAnchor(int i) {
        // anchor is passed to drawImage; the initial 0 draws as TOP|LEFT.
        anchor = Graphics.VCENTER | Graphics.HCENTER;
    }

    public JitterSprite(Image image, int x, int y) {
        this.x = x;
        this.y = y;
        width = image.getWidth();
        height = image.getHeight();
        this.image = image;
    }

    public final void paint(Graphics g) {
        g.drawImage(image, x, y + offsetY, anchor);
    }

    /**
     * Each call counts the hold down by one; at zero it draws a new hold from randomBelow(6) and a
     * new offset from randomInt() % 2.
     */
    public final void update() {
        if (timer > 0) {
            timer--;
        } else {
            timer = MathUtils.randomBelow(6);
            offsetY = MathUtils.randomInt() % 2;
        }
    }
}
