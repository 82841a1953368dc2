/*
 * Font contract: measure gives a string's pixel width for hit tests and highlights, and drawText
 * draws with an alignment code.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class TextRenderer
{
	public abstract int getLineHeight();
	
	public abstract int measure(String s);
	
	public abstract void drawText(Graphics g, String s, int x, int y, int align);

	public abstract int charWidth(char c);
}
