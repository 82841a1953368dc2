/*
 * Abstract base for on-screen objects, holding integer position, size and depth, with subclasses
 * supplying per-frame update and paint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class Sprite {

    protected int x;

    protected int y;

    protected int width;

    protected int height;

    protected int depth;

    public abstract void update();

    public abstract void paint(Graphics g);

    /**
     * Goes through setX and setY rather than the fields, so subclass overrides of either take
     * effect here too.
     */
    public final void setPosition(int x, int y) {
        setX(x);
        setY(y);
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public final void setHeight(int height) {
        this.height = height;
    }
}
