/*
 * Base for map sprites that share one image, loaded from /graphics/map/ by the first three
 * characters of the name; create finds the name in LayoutTable and picks the subclass from the
 * first character of its spec.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class MapTile extends Sprite
{
	protected Image image;
	public int slot;

	protected MapTile(int index, String name)
	{
		this.image = ImageLoader.load(new StringBuffer("/graphics/map/").append(name.substring(0, 3)).append(".png").toString());
	}

	public abstract void draw(Graphics g, int x, int y);

	public static final MapTile create(String name)
	{
		int index = -1;

		for (int a = 0; a < LayoutTable.entries.length; a++)
		{
			if (name.equals(LayoutTable.entries[a][0]))
			{
				index = a;

				break;
			}
		}

		String spec;
		// The name must appear in LayoutTable.entries; otherwise index stays -1 and this lookup
		// throws ArrayIndexOutOfBoundsException.
		switch ((spec = LayoutTable.entries[index][1]).charAt(0))
		{
		case 's':
			return new Bubble(index, name);
		case 'a':
			return new AnimatedTile(index, name, spec);
		case 'f':
			return new DigitSprite(index, name, spec);
		case 't':
			return new WaveSprite(index, name, spec);
		}

		// A spec kind other than s, a, f or t yields null.
		return null;
	}

	public final int getBottom()
	{
		return this.height + this.y;
	}

	public void release()
	{
		ImageLoader.release(this.image);
	}
}
