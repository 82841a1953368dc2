/*
 * Tile whose image is a horizontal strip of equal frames; update steps through a frame sequence
 * parsed from its layout spec, and both draw methods copy the current frame's column.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AnimatedTile extends MapTile
{
	private int[] frames;
	private int frameIndex;

	public AnimatedTile(int index, String name, String spec)
	{
		super(index, name); 
		// The second character holds the frame count, the rest the frame sequence
		int frameCount = spec.charAt(1) - 48;
		// Example: spec "a3012" gives 3 frames, each a third of the image wide, and the sequence
		// {0, 1, 2}.
		this.frames = new int[spec.length() - 2];
		for(int a = 2; a < spec.length(); )
		{
			this.frames[a - 2] =  spec.charAt(a)- 48;
			a++;

		}

		this.width = this.image.getWidth() / frameCount;
		this.height = this.image.getHeight();
	}

	public final void update()
	{
		// Wraps to 0 after the last entry of the sequence.
		frameIndex = ++this.frameIndex < frames.length ? this.frameIndex : 0;
	}

	public final void draw(Graphics g, int px,
						   int py)
	{
		GameUtil.drawRegion(g, image, frames[frameIndex] *
													width, 0, width, height, px, py, 0);
	}

	public final void paint(Graphics g)
	{
		GameUtil.drawRegion(g, image, frames[frameIndex] *
												   width, 0, width, this.image
																			.getHeight(), x, y, 0);
	}
}
