/*
 * Wraps a BubbleField one pixel smaller than this scroller in each dimension. paint moves the
 * field to the scroller's position and draws it twice, at getX() and one width to the right, so
 * two copies cover the view; update only advances the field.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollingBackground extends Scroller {
	private BubbleField scroller;
	public ScrollingBackground(int width, int height) {
		this.setWidth(width);
		this.setHeight(height);
		this.scroller = new BubbleField(0, 0, this.getWidth() - 1, this.getHeight() - 1, 30);
	}

	public final void paint(Graphics g) {
		this.scroller.setY(this.getY());
		this.scroller.setX(this.getX());
		this.scroller.draw(g, -this.getX(), this.getWidth());
		this.scroller.setX(this.getX() + this.getWidth());
		this.scroller.draw(g, 0, -this.getX());
		this.scroller.setX(this.getX() - this.getWidth());
	}

	public final void update() {
		this.scroller.update();
	}
}
