/*
 * Runs the album screen as a small state machine over one int. State 0 is a two-item menu, state 3
 * shows loading text, state 1 shows the best shot loaded by StateThread, and state 2 pages through
 * unlocked fish ten images at a time. Keys reach onButton, and pointer taps in the menu are turned
 * into the same key flags. paintOverlay draws a frame from five album images and then the content
 * for the current state. AlbumBackAction and StateThread change state, preview and the right
 * button through the static accessors at the end, StateThread from its own thread.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class AlbumScreen
		extends TouchScreen
{
	/**
	 * 0 menu, 1 best-shot preview, 2 fish pages, 3 loading; only states 0 and 2 react to keys
	 * here.
	 */
	private int state;
	/**
	 * Loaded from album/1 to album/5; index 3 is the panel whose size places the menu, preview and
	 * fish, and index 4 is drawn at one of two spots chosen by arrowToggle.
	 */
	private Image[] albumImages;
	private int selectedIndex;
	private MenuButton primaryCommand;
	private MenuButton secondaryCommand;
	private Image arrowImage;
	private Image[] pageImages;
	/**
	 * Unlocked fish indices in ascending order; only the first fishCount entries are filled.
	 */
	private int[] fishIndices;
	private int fishCount;
	/**
	 * Absolute index into fishIndices; the loaded page covers pageStart..pageEnd, so pageImages is
	 * read at pageCursor - pageStart.
	 */
	private int pageCursor;
	private int pageStart;
	private int pageEnd;
	private Image previewImage;
	private boolean arrowToggle;
	/**
	 * Frames left before arrowToggle flips.
	 */
	private int animTimer;

	public AlbumScreen()
	{
		MapScene.getInstance().setShowFish(false);

		// Create "Home" and "Back" buttons
		primaryCommand = new MenuButton(GameText.homeLabel[0], new StartAction(this));
		secondaryCommand = new MenuButton(GameText.backLabel[0], new AlbumBackAction(this));

		rightButton = primaryCommand;
		albumImages = new Image[5];
		// A failed load stops the loop and leaves the rest of albumImages null.
		try
		{
			this.arrowImage = GameUtil.loadImage("arrow");
			for (int a = 0; a < this.albumImages.length; a++)
				this.albumImages[a] = GameUtil.loadImage(new StringBuffer("album/").append(a + 1).toString());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		resetSelection();
	}

	/**
	 * Clears the unlock flag of each index listed in FishTable.spawnLimits, which changes the
	 * shared table, then gathers the indices still unlocked.
	 */
	private void resetSelection()
	{
		selectedIndex = 0;
		// Sized two short of the unlock table.
		fishIndices = new int[FishTable.fishUnlocked.length - 2];

		int a = 0;
		while(a < FishTable.spawnLimits.length )
		{
			FishTable.fishUnlocked[FishTable.spawnLimits[a]] = false;
			a++;
		}


		fishCount = 0;
		a= 0;
		while(a < FishTable.fishUnlocked.length)
		{
			if (FishTable.fishUnlocked[a])
			{
				fishIndices[fishCount++] = a;
				System.out.println(new StringBuffer("i=").append(a).toString());
			}
			a++;
		}
	}

	public final void updateState()
	{
		MapScene.getInstance().update();

		if (animTimer > 0)
		{
			animTimer--;
		}
		else
		{
			// With a reload of 6, the flag flips on this frame and again seven frames later: six
			// decrements and then this reload frame.
			animTimer = 4 + MathUtils.randomBelow(5);

			arrowToggle = !arrowToggle;
		}
	}

	protected final void paintContent(Graphics g)
	{
		MapScene.getInstance().paint(g);
	}

	public final void onButton(int button)
	{
		super.onButton(button);

		// Keys 12 and 13 step between rows 0 and 1 and clamp at the ends, keys 1 and 2 jump
		// straight to a row, and key 16 confirms the selected row.
		if(state == 0)
		{
			if (button == 12)
			{

				selectedIndex -= 1;
				if (selectedIndex < 0)
				{
					selectedIndex = 0;
				}
			}
			else if (button == 13)
			{
				selectedIndex += 1;
				if (selectedIndex >= 2)
				{
					selectedIndex = 1;				}
			}
			else if (button == 1)
			{
				selectedIndex = 0;
			}
			else if (button == 2)
			{
				selectedIndex = 1;
			}
			else if(button == 16)
			{
				// Row 0 shows loading text while StateThread fetches the best shot and moves to
				// state 1. Row 1 loads the first page, entries 0..9, and loadPage leaves the
				// screen in state 2.
				if (selectedIndex == 0)
				{
					rightButton = this.secondaryCommand;
					this.state = 3;
					new StateThread(this).start();
				}
				else if (selectedIndex == 1)
				{
					pageEnd = (pageStart = 0) + 10 - 1;
					pageCursor = 0;
					this.loadPage();
					rightButton = this.secondaryCommand;
				}
			}
		}
		else if(state == 2)
		{
			// Stepping before pageStart loads the previous page and lands on its last entry.
			// Example: page 10..19 with cursor 10, then key 14 gives cursor 9, page 0..9 and
			// cursor 9. On the first page the cursor stops at 0.
			if (button == 14)
			{
				pageCursor -= 1;
				if (pageCursor < pageStart)
					if (pageStart > 0)
					{
						pageEnd = (pageStart -= 10) + 10 - 1;
						this.loadPage();
						pageCursor = pageEnd;
					}
					else
					{
						pageCursor = 0;
					}
			}
			else if (button == 15)
			{

				// Example with fishCount 23: page 10..19 with cursor 19 steps to 20, the page
				// becomes 20..29 and is clamped to 20..22 by loadPage, and the cursor lands on 20.
				// At 22 a further step fails 22 < 22 and stays on 22.
				pageCursor += 1;
				if (pageCursor > pageEnd)
					if (pageEnd < fishCount - 1)
					{
						System.out.println("do itttttttttttttttttttttt");
						pageEnd = (pageStart += 10) + 10 - 1;
						this.loadPage();
						pageCursor = pageStart;
					}
					else
					{
						System.out.println("do right now");
						pageCursor = pageEnd;
					}
			}
		}
	}

	/**
	 * Shows state 3 while loading, clamps the page into 0..fishCount-1, loads fish/<index> images
	 * into slots 0..count-1, then always ends in state 2, even when a load throws.
	 */
	private void loadPage()
	{
		this.state = 3;

		if (pageImages == null)
		{
			pageImages = new Image[10];
		}
		try
		{
			if (pageStart >= fishCount)
				pageStart = fishCount - 1;

			if (pageStart < 0)
				pageStart = 0;

			if (pageEnd >= fishCount)
				pageEnd = fishCount - 1;

			if (pageEnd < 0)
				pageEnd = 0;

			int count = pageEnd - pageStart + 1;
			System.out.println(new StringBuffer("leeennnnnnnnnnnnnnnnnnnnn=").append(count).toString());
			// With fishCount 0, pageStart clamps to -1 and then 0, and pageEnd to 0. That gives
			// count 1, but no image is loaded and state 2 then draws noItemsLabel.
			if (count > 0 && fishCount > 0)
				try
				{
					int b = 0;
					while(b < count )
					{
						pageImages[b] = GameUtil.loadImage(new StringBuffer("fish/").append(fishIndices[pageStart + b]).toString());
						System.out.println(new StringBuffer("indexImage------------=").append(fishIndices[pageStart + b]).toString());
						b++;
					}

				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		this.state = 2;
	}

	public final void onPointerPressed(int x,
									   int y)
	{
		super.onPointerPressed(x, y);

		if(state == 0)
		{
			// Hit-tests menu rows 20 pixels tall, each as wide as its bigFont text, inside a
			// 176x220 area centred on screen.
			int menuX = (screenWidth - 176) / 2;
			int rowY = (screenHeight - 220) / 2;
			menuX += 40;
			rowY += 10 + 1 + (albumImages[3].getHeight() - 40) / 2;

			int a = 0;
			while(a < GameText.galleryMenuItems.length)
			{
				if (x > menuX && x < menuX + FontHolder.bigFont.measure(GameText.galleryMenuItems[a]) && y > rowY && y < rowY + 20)
				{
					// Tapping the selected row raises key 16, which confirms it. Tapping the other
					// row raises key 1 or 2, which onButton turns into selecting that row.
					if (a == selectedIndex)
						GameUtil.keyPressed[16] = true;
					else
						GameUtil.keyPressed[a + 1] = true;

					break;
				}
				rowY += 20;
				a++;
			}
		}
	}

	protected final void paintOverlay(Graphics g)
	{
		int x = (screenWidth - 176) / 2;
		int y = (screenHeight - 220) / 2;
		// Draw album background
		g.drawImage(this.albumImages[0], x + 40, y + 170 + 1, 0);
		g.drawImage(albumImages[1], x, y + 140 + 1, 0);
		g.drawImage(albumImages[2], x + 4, y + 1, 0);
		g.drawImage(albumImages[3], x + 20, y + 10 + 1, 0);
		// arrowToggle moves albumImages[4] between the panel's left middle and its lower right,
		// using the timer set in updateState.
		if (!arrowToggle)
			g.drawImage(albumImages[4], x + 20 + 20, y + 10 +
					(albumImages[3].getHeight() >> 1), Graphics.VCENTER | Graphics.HCENTER);
		else
			g.drawImage(albumImages[4], x + 20 +
														   albumImages[3].getWidth() - 35, y + 10 +
																									  albumImages[3]
																											  .getHeight() - 18, Graphics.VCENTER | Graphics.HCENTER);

		switch (this.state)
		{
			case 0:
			{
				int menuX = x + 48;
				int menuY = y + 10 + 1 +
								 (albumImages[3].getHeight() - 40) / 2;

				for (int a = 0; a < GameText.galleryMenuItems.length; a++)
				{
					if (a == selectedIndex)
					{
						g.setColor(41377);
						g.fillRect(menuX, menuY + a * 20 - 2, FontHolder.bigFont.measure(GameText.galleryMenuItems[a]), 16);
						FontHolder.bigFont.drawText(g, GameText.galleryMenuItems[a], menuX, menuY + a * 20, 0);
					}
					else
					{
						FontHolder.smallFont.drawText(g, GameText.galleryMenuItems[a], menuX, menuY + a * 20, 0);
					}

				}

			}
			break;

			case 1:
			{
				Image preview;
				if ((preview = previewImage) == null)
				{
					int centerX = x + 18 + albumImages[3].getWidth() / 2;
					int centerY = y + 10 + 1 +
									 albumImages[3].getHeight() / 2;

					FontHolder.bigFont.drawText(g, GameText.noItemsLabel[0], centerX, centerY, 1);

					return;
				}

				int imageX = x + 18 + albumImages[3].getWidth() / 2 -
							 preview.getWidth() / 2;
				int imageY = y + 10 + 1 +
								 albumImages[3].getHeight() / 2 - preview.getHeight() / 2;

				g.drawImage(preview, imageX + 5, imageY - 3, 0);
			}
			break;

			case 2:
			{
				int centerX = x + 18 + albumImages[3].getWidth() / 2;
				int centerY = y + 10 + 1 +
								 albumImages[3].getHeight() / 2;
				if (fishCount <= 0)
				{
					FontHolder.bigFont.drawText(g, GameText.noItemsLabel[0], centerX, centerY, 1);
					return;
				}
				if (pageImages == null)
					return;

				Image fishImage;
				if ((fishImage = pageImages[pageCursor -
												 pageStart]) != null)
				{
					// The fish image is a strip of frameCounts frames, and this draws its second
					// frame. Example: a 300-pixel strip of 3 frames copies x 100 to 200, centred
					// on the panel.
					g.drawRegion(fishImage, fishImage.getWidth() /
											   FishTable.frameCounts[fishIndices[pageCursor]], 0, fishImage.getWidth() /
																										  FishTable
																												  .frameCounts[fishIndices[pageCursor]],
									fishImage.getHeight(), 0, centerX, centerY, Graphics.VCENTER | Graphics.HCENTER);

					String s = FishTable.getFishName(fishIndices[pageCursor]);
					int textWidth = FontHolder.smallFont.measure(s);
					int labelX = centerX - textWidth / 2;
					int labelY = centerY + albumImages[3].getHeight() / 2;
					g.setColor(41377);
					g.fillRect(labelX, labelY - 2, textWidth, 16);
					FontHolder.smallFont.drawText(g, s, labelX, labelY, 0);
				}
				// A left arrow appears unless the cursor is on the first fish and a right arrow
				// unless it is on the last. The left one uses transform 3, Sprite.TRANS_ROT180, so
				// one image serves both sides.
				if (pageCursor > 0)
				{
					g.drawRegion(arrowImage, 0, 0, arrowImage.getWidth(),
									arrowImage.getHeight(), 3, centerX -
															   albumImages[3].getWidth() / 2 + 1, centerY -
																										  arrowImage
																												  .getHeight() / 2, Graphics.TOP | Graphics.RIGHT);
				}
				if (pageCursor < fishCount - 1)
				{
					g.drawRegion(arrowImage, 0, 0, arrowImage.getWidth(),
									arrowImage.getHeight(), 0, centerX +
															   albumImages[3].getWidth() / 2 + 2, centerY -
																										  arrowImage
																												  .getHeight() / 2, Graphics.TOP | Graphics.LEFT);
				}
			}
			break;
			case 3:
			{
				int textX = x + 48;
				int textY = y + 10 + 1 +
								 albumImages[3].getHeight() / 2;

				FontHolder.bigFont.drawText(g, GameText.loadingLabel[0], textX, textY, 0);
			}
			break;
		}
	}

	/**
	 * These static accessors let AlbumBackAction and StateThread reach the private fields.
	 */
	static MenuButton getPrimaryCommand(AlbumScreen albumScreen)
	{
		return albumScreen.primaryCommand;
	}

	static void setPreview(AlbumScreen albumScreen,
						   Image image)
	{
		albumScreen.previewImage = image;
	}

	static void setState(AlbumScreen albumScreen,
						 int newState)
	{
		albumScreen.state = newState;
	}
}
