/*
 * Draws a '+ value' label that rises one pixel per update after show and hides on the 20th update,
 * so it is drawn from y up to y - 19. Update and paint do nothing while it is inactive.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class FloatingScoreText {
	private int x;
	private int y;
	private int offset;
	private int value;
	private boolean active;

	public FloatingScoreText() {
		this.offset = 0;
		this.active = false;
	}

	public final void show(int score, int x, int y) {
		this.x = x;
		this.y = y;
		this.value = score;
		this.active = true;
		this.offset = 0;
	}

	public final void update() {
		if (this.active) {
			this.offset++;
			if (this.offset >= 20) {
				this.active = false;
			}
		}
	}

	public final void paint(Graphics g) {
		if (!this.active) {
			return;
		}
		// Values of zero or less use the normal font and positive ones the highlight font; both
		// keep the '+ ' prefix.
		if (this.value <= 0) {
			FontHolder.normalFont.drawText(g, new StringBuffer("+ ").append(this.value).toString(),
					this.x, this.y - this.offset, 1);
		} else {
			FontHolder.highlightFont.drawText(g, new StringBuffer("+ ").append(this.value).toString(),
					this.x, this.y - this.offset, 1);
		}
	}
}
