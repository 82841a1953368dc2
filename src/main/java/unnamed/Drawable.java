package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * An item of a panel: the panel gives it its bounds with resize, reads its height to stack it,
 * then paints it at the place it chose.
 */
public abstract class Drawable {
    protected int width;

    protected int height;

    protected Rect bounds;

    public void resize(Rect bounds) {
        this.bounds = bounds;
    }

    public abstract void paintAt(Graphics g, int x, int y);
}
