package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A short notice of ScrollingTextPanel: it rises one pixel per update from its start line to its
 * end line, centred on the screen, and is finished when it gets there.
 */
public final class ScrollingText {

    public boolean finished = false;

    private String text;

    private int y;

    private int endY;

    public ScrollingText(String text, int startY, int endY) {
        this.text = text;
        this.y = startY;
        this.endY = endY;
    }

    /**
     * The line the text is on now. The panel starts the next text once this one has risen more
     * than a line above the start line, so queued texts never overlap.
     */
    public final int getY() {
        return this.y;
    }

    public final void update() {
        if (this.y > this.endY) {
            this.y--;
        } else {
            this.finished = true;
        }
    }

    public final void paint(Graphics g) {
        FontHolder.normalFont.drawText(g, this.text, GameUtil.screenWidth / 2, this.y, 1);
    }
}
