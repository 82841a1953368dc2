/*
 * Draws a rectangular field of small sprites that drift and are endlessly recycled, each
 * positioned relative to the field's top-left corner.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class BubbleField extends Sprite {

    private int endX;
    private int endY;
    private StarSprite[] bubbles;

    public BubbleField(int startX, int startY, int endX, int endY, int count) {
        this.x = startX;
        this.y = startY;
        this.endX = endX;
        this.endY = endY;
        this.bubbles = new StarSprite[count];
        // The size is the absolute distance between the two corners, so the corners may be given
        // in either order.
        this.width = Math.abs(this.x - this.endX);
        this.height = Math.abs(this.y - this.endY);
        for (int i = 0; i < this.bubbles.length; i++) {
            // Each sprite starts at a random point inside the field, in coordinates relative to x
            // and y.
            this.bubbles[i] = new StarSprite(MathUtils.randomBelow(this.width), MathUtils.randomBelow(this.height), 0);
        }
    }

    public final void paint(Graphics g) {
        for (int i = 0; i < this.bubbles.length; i++) {
            // The field's x and y are passed as the offset that turns each sprite's relative
            // position into a screen position.
            this.bubbles[i].draw(g, this.x, this.y);
        }
    }

    // draws only the bubbles whose x lies within [minX, maxX]
    public final void draw(Graphics g, int minX, int maxX) {
        for (int i = 0; i < this.bubbles.length; i++) {
            if (this.bubbles[i].getX() >= minX && this.bubbles[i].getX() <= maxX) {
                this.bubbles[i].draw(g, this.x, this.y);
            }
        }
    }

    public final void update() {
        for (int i = 0; i < this.bubbles.length; i++) {
            this.bubbles[i].update();
            // A faded sprite restarts on the field's bottom edge at a new random x.
            if (this.bubbles[i].faded) {
                this.bubbles[i].init(MathUtils.randomBelow(this.width), this.height, 0);
            }
        }
    }
}
