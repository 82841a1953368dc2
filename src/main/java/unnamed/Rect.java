package unnamed;

/**
 * A rectangle in pixels: top-left corner, width and height.
 */
public final class Rect {
    public int x;

    public int y;

    public int width;

    public int height;

    public Rect(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final boolean intersects(int x, int y, int width, int height) {
        return x < this.x + this.width && this.x < x + width && y < this.y + this.height && this.y < y + height;
    }

    public final boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    /**
     * Rectangles that do not overlap give an empty rectangle, so its area is 0.
     */
    public final Rect intersection(Rect other) {
        int left = Math.max(x, other.x);
        int top = Math.max(y, other.y);
        int right = Math.min(x + width, other.x + other.width);
        int bottom = Math.min(y + height, other.y + other.height);
        return new Rect(left, top, Math.max(0, right - left), Math.max(0, bottom - top));
    }

    public final int area() {
        return width * height;
    }
}
