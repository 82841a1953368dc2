package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A block of text in a panel. resize wraps it at spaces to the width of its bounds, and its
 * height is the number of lines times the font's line height.
 */
public final class TextItem extends Drawable {

    private String text;

    private int align;

    private TextRenderer font = FontHolder.bodyFont;

    private String[] lines = new String[0];

    /**
     * align is the TextRenderer convention: 0 left, 1 centre, 2 right.
     */
    public TextItem(String text, int align) {
        this.text = text == null ? "" : text;
        this.align = align;
    }

    /**
     * A font set after resize wraps the text again with the new font.
     */
    public final void setFont(TextRenderer font) {
        this.font = font;
        if (bounds != null) {
            resize(bounds);
        }
    }

    public final void resize(Rect bounds) {
        super.resize(bounds);
        lines = FontHolder.wrapText(text, bounds.width, font);
        width = bounds.width;
        height = lines.length * font.getLineHeight();
    }

    public final void paintAt(Graphics g, int x, int y) {
        int lineX = x;
        if (align == 1) {
            lineX = x + bounds.width / 2;
        } else if (align == 2) {
            lineX = x + bounds.width;
        }
        for (int i = 0; i < lines.length; i++) {
            font.drawText(g, lines[i], lineX, y + i * font.getLineHeight(), align);
        }
    }
}
