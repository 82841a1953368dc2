package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class FontTextPainter extends TextRenderer
{
    private Font font;

    private int color;
    
    public FontTextPainter() {
        this.font = Font.getDefaultFont();
    }

    /**
     * Callers draw without setting a colour, so each painter carries its own.
     */
    public FontTextPainter(final Font font, final int color) {
        this.font = font;
        this.color = color;
    }
    
    public final int getLineHeight() {
        return this.font.getHeight();
    }
    
    public final int measure(final String s) {
        return this.font.stringWidth(s);
    }
    
    /**
     * Align 0 draws left-aligned at x, 1 centred on x and 2 right-aligned at x, with y as the top
     * of the text. Align values other than 0, 1 and 2 draw nothing.
     */
    public final void drawText(final Graphics graphics, final String s, final int x, final int y, final int align) {
        graphics.setColor(this.color);
        graphics.setFont(this.font);
        if (align == 0) {
            graphics.drawString(s, x, y, 0);
        }
        else if (align == 2) {
            graphics.drawString(s, x, y, Graphics.TOP | Graphics.RIGHT);
        }
        else if (align == 1) {
            graphics.drawString(s, x, y, Graphics.TOP | Graphics.HCENTER);
        }
    }
    
    public final int charWidth(final char c) {
        return this.font.charWidth(c);
    }
}
