/*
 * Shows an oxygen icon at (2, 15) with the remaining count, limit - used, beside it. The gauge
 * stays idle until stop() is called; after that, each 25th update uses one unit until used reaches
 * limit. getValue returns limit, not the remaining count.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class OxygenGauge extends Sprite {
	private Image icon;
	private int ticks;
	private int limit;
	private int used;
	private boolean idle;
	private boolean visible;

	public final int getValue() {
		return this.limit;
	}

	public final void setTarget(int limit) {
		this.limit = limit;
		this.visible = true;
	}

	public final void setValue(int value) {
		this.used = value;
	}

	public OxygenGauge() {
		this.icon = ImageLoader.load("/graphics/oxygen.png");
		this.idle = true;
		this.ticks = 0;
		this.used = 0;
		this.limit = 0;
		this.height = this.icon.getHeight();
		this.width = this.icon.getWidth();
		this.x = 2;
		this.y = 15;
		this.visible = true;
	}

	public final void stop() {
		this.idle = false;
	}

	public final boolean isFull() {
		if (this.used >= this.limit) {
			return true;
		}
		return false;
	}

	public final void update() {
		if (this.idle) {
			return;
		}
		if (this.isFull()) {
			return;
		}
		this.ticks++;
		// blink faster as the remaining amount gets low
		if (this.limit - this.used < 10 && this.ticks % (this.limit - this.used) == 0) {
			this.visible = !this.visible;
		}
		if (this.ticks % 25 != 0) {
			return;
		}
		if (this.used < this.limit) {
			this.used++;
		}
	}

	public final void paint(Graphics g) {
		if (!this.visible) {
			return;
		}
		g.drawImage(this.icon, this.x, this.y, 0);
		FontHolder.highlightFont.drawText(g, new StringBuffer().append(this.limit - this.used).toString(),
				this.x + this.width + 3, 15 + (this.height >> 1) - 6, 0);
	}
}
