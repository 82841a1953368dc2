package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A panel with a title and a column of items (text blocks and images) over the map backdrop.
 * It scrolls like ScrollTextPanel: keys 12 and 13 or a drag, and on its own after 20 frames
 * without input while the items still overflow.
 */
public class ScrollPanel extends TouchScreen {

    private String title;
    private Drawable[] items;
    private int titleTop;
    private int textTop;
    private int textBottom;
    private int scrollOffset = 0;
    private int scrollStep = 2;
    private boolean overflows = false;
    private int idleFrames = 20;
    private int padding = 6;

    public ScrollPanel(String title, Drawable[] items) {
        this.title = title;
        this.items = items;
        this.layout();
    }

    /**
     * Each item gets the text width and the view height, then the title and items are centred as
     * one block in the view above the 20 px button bar; a block taller than the view starts at the
     * top and scrolls.
     */
    private void layout() {
        int titleHeight = 0;
        if (this.title != null && this.title.length() > 0) {
            titleHeight = FontHolder.titleFont.getLineHeight() + this.padding;
        }
        int viewHeight = this.screenHeight - 20;
        int contentHeight = 0;
        for (int i = 0; i < this.items.length; i++) {
            this.items[i].resize(new Rect(this.padding, 0, this.screenWidth - (this.padding << 1), viewHeight - titleHeight));
            contentHeight += this.items[i].height;
        }
        this.titleTop = (viewHeight - titleHeight - contentHeight) / 2;
        if (this.titleTop < this.padding) {
            this.titleTop = this.padding;
        }
        this.textTop = this.titleTop + titleHeight;
        this.textBottom = viewHeight;
    }

    protected void paintContent(Graphics g) {
        MapScene.getInstance().paint(g);
        if (this.title != null && this.title.length() > 0) {
            FontHolder.titleFont.drawText(g, this.title, this.screenWidth / 2, this.titleTop, 1);
        }
        g.setClip(0, this.textTop, this.screenWidth, this.textBottom - this.textTop);
        int y = this.textTop + this.scrollOffset;
        for (int i = 0; i < this.items.length; i++) {
            // Items wholly outside the clip are skipped.
            if (y < this.textBottom && y + this.items[i].height > this.textTop) {
                this.items[i].paintAt(g, this.padding, y);
            }
            y += this.items[i].height;
        }
        this.overflows = y > this.textBottom;
        // The full-screen clip is restored so the button labels are not confined to the item area.
        g.setClip(0, 0, this.screenWidth, this.screenHeight);
    }

    protected void paintOverlay(Graphics g) {
    }

    protected void updateState() {
        MapScene.getInstance().update();
        if (this.idleFrames == 0 && this.overflows) {
            this.scrollOffset -= this.scrollStep / 2;
        }
        if (this.idleFrames > 0) {
            this.idleFrames--;
        }
    }

    /**
     * Key 12 scrolls back toward the top, key 13 further down while the items overflow.
     */
    public void onButton(int button) {
        if (button == 12) {
            this.idleFrames = 20;
            if (this.scrollOffset < 0) {
                this.scrollOffset += this.scrollStep;
            }
        } else if (button == 13) {
            this.idleFrames = 20;
            if (this.overflows) {
                this.scrollOffset -= this.scrollStep;
            }
        }
        super.onButton(button);
    }

    public void repeatButton(int button) {
        this.onButton(button);
    }

    public void onPointerPressed(int x, int y) {
        this.idleFrames = 20;
        super.onPointerPressed(x, y);
    }

    /**
     * A positive dy scrolls back toward 0 and stops there; a negative dy scrolls further only while
     * the items overflow.
     */
    protected void scrollY(int dy) {
        this.idleFrames = 20;
        if (dy > 0) {
            if (this.scrollOffset < 0) {
                this.scrollOffset += this.scrollStep * dy;
                if (this.scrollOffset > 0) {
                    this.scrollOffset = 0;
                }
            }
        } else if (this.overflows) {
            this.scrollOffset += this.scrollStep * dy;
        }
    }
}
