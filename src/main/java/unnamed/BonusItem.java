package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The loot that rises out of an opened chest: 0 poison, 1 gold fish bar, 2 treasure diamond, 3
 * gold coin, 4 lucky-wheel ticket, 5 item box, 6 wallpaper-shot gift. It rises for a short while
 * and then turns inactive, which is when PlayingScreen removes it and opens the kind's dialog.
 */
public final class BonusItem {
	/**
	 * Points per unit for kinds 1 (bar), 2 (diamond) and 3 (coin); the other kinds score nothing.
	 */
	public static final int[] values = new int[] {0, 300, 1000, 100, 0, 0, 0};
	private static final int RISE_TICKS = 25;
	private static Image icons;
	public boolean active;
	public int kind;
	private int x;
	private int y;
	private int amount;
	private int ticks;

	/**
	 * An item that is never set up stays inactive with no kind, so it is dropped at once.
	 */
	public BonusItem() {
		this.active = false;
		this.kind = -1;
	}

	/**
	 * x and y are the chest centre in main-layer coordinates.
	 */
	public final void setup(int kind, int x, int y, int amount) {
		this.kind = kind;
		this.x = x;
		this.y = y;
		this.amount = amount;
		this.ticks = 0;
		this.active = true;
		if (icons == null) {
			icons = ImageLoader.load("/graphics/bicon.png");
		}
	}

	public final void update() {
		if (this.active) {
			this.ticks++;
			if (this.ticks >= RISE_TICKS) {
				this.active = false;
			}
		}
	}

	/**
	 * Cell kind of the 7-cell icon strip, centred on the chest and one pixel higher per tick.
	 * While the layer's end is on screen, an item left of the view belongs to the wrapped copy,
	 * as in ScrollMapLayer.paint.
	 */
	public final void paint(Graphics g, StageManager map) {
		if (!this.active || icons == null || this.kind < 0) {
			return;
		}
		int cellWidth = icons.getWidth() / 7;
		int drawX = map.getX() + this.x;
		if (map.getX() + map.getWidth() <= GameUtil.screenWidth && this.x + (cellWidth >> 1) <= -map.getX()) {
			drawX += map.getWidth();
		}
		int drawY = map.getY() + this.y - this.ticks;
		GameUtil.drawRegion(g, icons, this.kind * cellWidth, 0, cellWidth, icons.getHeight(), drawX, drawY, Graphics.VCENTER | Graphics.HCENTER);
		if (this.amount > 1) {
			FontHolder.smallFont.drawText(g, new StringBuffer("x").append(this.amount).toString(),
					drawX + (cellWidth >> 1), drawY - (FontHolder.smallFont.getLineHeight() >> 1), 0);
		}
	}
}
