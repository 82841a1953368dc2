package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The text painters of the game, one per role, and word wrapping with the selected one.
 */
public final class FontHolder {
    public static TextRenderer font = new FontTextPainter(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFFFFF);

    public static TextRenderer bodyFont = new FontTextPainter(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM), 0xFFFFFF);

    public static TextRenderer titleFont = new FontTextPainter(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE), 0xFFFF00);

    public static TextRenderer bigFont = new FontTextPainter(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE), 0xFFFFFF);

    public static TextRenderer smallFont = new FontTextPainter(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL), 0xFFFFFF);

    public static TextRenderer normalFont = new FontTextPainter(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM), 0xFFFFFF);

    public static TextRenderer highlightFont = new FontTextPainter(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM), 0xFFFF00);

    /**
     * The painter that wrapText measures with and drawWrapped draws with.
     */
    private static TextRenderer current = bodyFont;

    public static void setFont(TextRenderer renderer) {
        current = renderer;
    }

    /**
     * Draws the wrapped lines top down inside [x, x + w]; align 0, 1 and 2 are left, centre and
     * right. Returns true when the lines need more than h pixels, so the caller may scroll on.
     */
    public static boolean drawWrapped(Graphics g, String text, int x, int y, int w, int h, int align) {
        String[] lines = wrapText(text, w);
        int lineHeight = current.getLineHeight();
        int lineX = align == 1 ? x + w / 2 : align == 2 ? x + w : x;
        for (int i = 0; i < lines.length; i++) {
            current.drawText(g, lines[i], lineX, y + i * lineHeight, align);
        }
        return lines.length * lineHeight > h;
    }

    public static String[] wrapText(String text, int width) {
        return wrapText(text, width, current);
    }

    /**
     * Breaks the text at spaces so that each line, measured with the renderer, fits the width;
     * '@' starts a new line, and a word wider than the width stands on a line of its own.
     */
    static String[] wrapText(String text, int width, TextRenderer renderer) {
        Vector lines = new Vector();
        if (text != null) {
            int start = 0;
            while (start <= text.length()) {
                int end = text.indexOf('@', start);
                if (end < 0) {
                    end = text.length();
                }
                String line = "";
                String paragraph = text.substring(start, end);
                int from = 0;
                while (from <= paragraph.length()) {
                    int space = paragraph.indexOf(' ', from);
                    if (space < 0) {
                        space = paragraph.length();
                    }
                    String word = paragraph.substring(from, space);
                    String joined = line.length() == 0 ? word : line + " " + word;
                    if (line.length() > 0 && renderer.measure(joined) > width) {
                        lines.addElement(line);
                        line = word;
                    } else {
                        line = joined;
                    }
                    from = space + 1;
                }
                lines.addElement(line);
                start = end + 1;
            }
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
