/*
 * Queues texts given to addText and lets them rise one after another as ScrollingText objects from
 * startY to endY. Each update may start one queued text, then updates the active ones and drops
 * those that have finished.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class ScrollingTextPanel extends Sprite {
	private ObjectList pendingTexts = new ObjectList();
	private ObjectList activeTexts = new ObjectList();
	private int startY;
	private int endY;
	public final void addText(String s) {
		this.pendingTexts.add(s);
	}

	public ScrollingTextPanel() {
		// Both positions are relative to mid-screen: on a 220-pixel screen, startY is 130 and endY
		// is 95.
		this.startY = (GameUtil.screenHeight >> 1) + 20;
		this.endY = (GameUtil.screenHeight >> 1) - 15;
	}

	public final void update() {
		if (this.pendingTexts.size() > 0) {
			// A pending text starts only when nothing is active, or when the last text has risen
			// more than one line height above startY.
			if (this.activeTexts.size() == 0
					|| this.startY
							- ((ScrollingText) this.activeTexts.peekLast()).getY() > FontHolder.normalFont.getLineHeight()) {
				this.activeTexts.add(new ScrollingText(
						(String) this.pendingTexts.peekFirst(), this.startY, this.endY));
				this.pendingTexts.remove(0);
			}
		}
		if (this.activeTexts.size() == 0) {
			return;
		}
		// The index advances only when nothing was removed, so the element that shifts into slot i
		// is not skipped.
		for (int i = 0; i < this.activeTexts.size();) {
			ScrollingText text = (ScrollingText) this.activeTexts.get(i);
			text.update();
			if (text.finished) {
				this.activeTexts.remove(i);
			}
			else {
				i++;
			}
		}
	}

	public final void paint(Graphics g) {
		if (this.activeTexts.size() == 0) {
			return;
		}
		// Texts are drawn newest first, so older texts end up on top.
		for (int i = this.activeTexts.size() - 1; i >= 0; i--) {
			((ScrollingText) this.activeTexts.get(i)).paint(g);
		}
	}
}
