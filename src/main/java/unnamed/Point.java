package unnamed;

/**
 * A mutable pair of integer coordinates. The no-argument form starts at the origin.
 */
public final class Point {
    public int x;
    public int y;

    public Point() {
        this(0, 0);
    }

    public Point(int n, int n2) {
        this.x = n;
        this.y = n2;
    }
}
