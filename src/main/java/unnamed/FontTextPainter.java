package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class FontTextPainter extends TextRenderer
{
    private Font font;
    
    public FontTextPainter() {
        this.font = Font.getDefaultFont();
    }
    
    public final int getFontHeight() {
        return this.font.getHeight();
    }
    
    public final int getStringWidth(final String s) {
        return this.font.stringWidth(s);
    }
    
    /**
     * Anchor 24 is TOP|RIGHT and 17 is TOP|HCENTER. Align values other than 0, 1 and 2 draw
     * nothing.
     */
    public final void drawString(final Graphics graphics, final String s, final int x, final int y, final int align) {
        if (align == 0) {
            graphics.drawString(s, x, y, 0);
        }
        else if (align == 2) {
            graphics.drawString(s, x, y, 24);
        }
        else if (align == 1) {
            graphics.drawString(s, x, y, 17);
        }
    }
    
    public final int getCharWidth(final char c) {
        return this.font.charWidth(c);
    }
}
