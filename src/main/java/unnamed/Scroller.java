package unnamed;

/**
 * A map layer that StageManager moves in steps. Positions and steps are kept in hundredths of a
 * pixel, as in Fish2, because the steps come from the hero's speed: setX(3) stores 300, and a
 * step of 40 moves 0.4 px.
 */
public abstract class Scroller extends Sprite {
    /**
     * Horizontal step, set by setHighValue.
     */
    protected int scrollSpeed;
    /**
     * Vertical step, set by setLowValue.
     */
    protected int shiftSpeed;

    public final int getX() {
        return x / 100;
    }

    public final void setX(int x) {
        this.x = x * 100;
    }

    public final int getY() {
        return y / 100;
    }

    public final void setY(int y) {
        this.y = y * 100;
    }

    public final void setHighValue(int value) {
        scrollSpeed = value;
    }

    public final void setLowValue(int value) {
        shiftSpeed = value;
    }

    /**
     * One step forward: the layer moves left. x stays within (-width, 0], so the copies drawn at x
     * and x + width cover the screen.
     */
    public void scrollForward() {
        x -= scrollSpeed;
        if (x <= -width * 100) {
            x += width * 100;
        }
    }

    /**
     * One step back: the layer moves right, wrapping as scrollForward does.
     */
    public void scrollBack() {
        x += scrollSpeed;
        if (x > 0) {
            x -= width * 100;
        }
    }

    public final void shiftUp() {
        y -= shiftSpeed;
    }

    public final void shiftDown() {
        y += shiftSpeed;
    }
}
