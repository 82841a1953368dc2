/*
 * Shows a body text, optionally under a title, scrolled vertically inside a clipped box over the
 * map backdrop. layout sizes the box once at construction. paintContent draws the text shifted by
 * scrollOffset and records whether it still overflows. Keys, scrollY and an idle auto-scroll in
 * updateState move scrollOffset, which stays at or below 0.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class ScrollTextPanel extends TouchScreen {

    private String body;
    private int textTop;
    private int textBottom;
    private String title;
    /**
     * This is the amount the text is shifted up: 0 shows the start, and the value only decreases
     * while overflows is set.
     */
    private int scrollOffset = 0;
    private int scrollStep = 2;
    /**
     * This holds the result of the last drawWrapped call and gates every forward scroll, so
     * scrolling stops once paintContent reports no overflow.
     */
    private boolean overflows = false;
    /**
     * This counts the calls left before auto-scroll starts, and any input refills it to 20.
     */
    private int idleFrames = 20;
    private int mode = 0;
    private int padding = 6;
    public boolean skipBackdrop = false;

    public ScrollTextPanel() {
        this.layout();
    }

    public ScrollTextPanel(String titleStr, String bodyStr, int variant) {
        this.title = titleStr;
        this.body = bodyStr;
        this.mode = 1;
        this.layout();
    }

    private void layout() {
        if (this.mode == 0) {
            // Mode 0 uses the full height minus the 20-pixel bottom strip.
            this.textTop = 0;
            this.textBottom = GameUtil.screenHeight - 20;
            return;
        }
        // The height is the wrapped line count plus two extra lines.
        int lines = FontHolder.wrapText(this.body, this.screenWidth - (this.padding << 1)).length + 2;
        int height = lines * FontHolder.bodyFont.getLineHeight();
        // Example: with a 15-pixel line, 5 wrapped lines and a 320-pixel screen, height is 105,
        // textTop 97 and textBottom 202 + 15 = 217; both are then clamped to the text area.
        this.textTop = (this.screenHeight - 20 - height) / 2;
        this.textBottom = ((this.screenHeight - 20 + height) / 2) + FontHolder.bodyFont.getLineHeight();
        if (this.textTop < 0) {
            this.textTop = 0;
        }
        if (this.textBottom > GameUtil.screenHeight - 20) {
            this.textBottom = GameUtil.screenHeight - 20;
        }
    }

    protected final void paintContent(Graphics g) {
        if (!this.skipBackdrop) {
            MapScene.getInstance().paint(g);
        }
        this.padding = 6;
        if (this.title != null && this.title.length() > 0) {
            FontHolder.titleFont.drawText(g, this.title, this.screenWidth / 2, this.textTop + FontHolder.titleFont.getLineHeight() - 5, 1);
            FontHolder.setFont(FontHolder.bodyFont);
            // With a title the body starts two lines down, and the clip keeps scrolled text inside
            // the box.
            g.setClip(this.padding, this.textTop + (FontHolder.bodyFont.getLineHeight() * 2) - 5, this.screenWidth - (this.padding << 1),
                    (this.textBottom - this.textTop) - (2 * FontHolder.bodyFont.getLineHeight()));
            this.overflows = FontHolder.drawWrapped(g, this.body, this.padding, this.textTop + (FontHolder.bodyFont.getLineHeight() * 2) - 5 + this.scrollOffset,
                    this.screenWidth - (this.padding << 1),
                    (((this.textBottom - this.textTop) - (2 * FontHolder.bodyFont.getLineHeight())) + 5) - this.scrollOffset, 1);
        } else {
            g.setClip(this.padding, this.textTop + FontHolder.bodyFont.getLineHeight() - 5, this.screenWidth - (this.padding << 1),
                    (this.textBottom - this.textTop) - FontHolder.bodyFont.getLineHeight());
            this.overflows = FontHolder.drawWrapped(g, this.body, this.padding, this.textTop + FontHolder.bodyFont.getLineHeight() - 5 + this.scrollOffset,
                    this.screenWidth - (this.padding << 1),
                    (((this.textBottom - this.textTop) - FontHolder.bodyFont.getLineHeight()) + 5) - this.scrollOffset, 1);
        }
        // The full clip is restored so later painting is not cut.
        g.setClip(0, 0, this.screenWidth, this.screenHeight);
    }

    public final void updateState() {
        MapScene.getInstance().update();
        // After 20 quiet calls with overflowing text, the text auto-scrolls 1 pixel per call
        // (scrollStep / 2).
        if (this.idleFrames == 0 && this.overflows) {
            this.scrollOffset -= this.scrollStep / 2;
        }
        if (this.idleFrames > 0) {
            this.idleFrames--;
        }
    }

    public final void onButton(int button) {
        // Key 12 scrolls back toward the start and never above 0; key 13 scrolls on only while the
        // text overflows. Both refill idleFrames.
        if (button == 12) {
            this.idleFrames = 20;
            if (this.scrollOffset < 0) {
                this.scrollOffset += this.scrollStep;
                if (this.scrollOffset > 0) {
                    this.scrollOffset = 0;
                }
            }
        } else if (button == 13) {
            this.idleFrames = 20;
            if (this.overflows) {
                this.scrollOffset -= this.scrollStep;
            }
        }
        super.onButton(button);
    }

    public final void repeatButton(int button) {
        // Held keys act as repeated presses.
        this.onButton(button);
    }

    public final void onPointerPressed(int x, int y) {
        this.idleFrames = 20;
        super.onPointerPressed(x, y);
    }

    protected final void scrollY(int dy) {
        this.idleFrames = 20;
        // A positive dy scrolls back by scrollStep per unit, clamped at 0. A negative dy scrolls
        // on while the text overflows, and zero changes nothing.
        if (dy > 0) {
            if (this.scrollOffset < 0) {
                this.scrollOffset += this.scrollStep * dy;
                if (this.scrollOffset > 0) {
                    this.scrollOffset = 0;
                    return;
                }
                return;
            }
            return;
        }
        if (this.overflows) {
            this.scrollOffset -= (-dy) * this.scrollStep;
        }
    }

    public final void onHide() {
        this.title = null;
        this.body = null;
        super.onHide();
    }

    protected final void paintOverlay(Graphics g) {
    }
}
