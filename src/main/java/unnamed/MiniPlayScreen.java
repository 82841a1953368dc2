/*
 * A mini game in which eight bubble buttons sit on a ring of slots and a highlight walks the ring
 * slot by slot, slowing each lap, until it stops on the reward. The constructor lays out the
 * buttons and maps each slot to a button in order. start picks rewardIndex and lights the first
 * slot. updateState moves the highlight; when it stops, it puts the reward button at depth 2 with
 * a RewardDialogCommand finish listener. After that, paintOverlay shows the reward image and
 * messageLines instead of the buttons.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MiniPlayScreen extends TouchScreen {
	TouchScreen parent;
	private Image bubbleImage;
	private Image[] itemImages;
	AnimatedSprite[] buttons;
	private boolean started = false;
	private int rewardIndex;
	private boolean finished;
	private String[] messageLines;
	private int messageY;
	private int cycleLimit;
	private int currentIndex;
	private int waitTicks;
	private int[] order;

	public MiniPlayScreen(TouchScreen parent) {
		// Screens smaller than 176x220 go straight back to parent; the parent field stays unset
		// and no buttons are built.
		if (super.screenWidth < 176 || super.screenHeight < 220) {
			GameUtil.setScreen(parent, false);
			return;
		}
		this.parent = parent;
		try {
			this.itemImages = new Image[6];
			String[] imageNames = { "shop/thecao", "shop/use_mayhinh", "shop/use_xuaca", "shop/use_thuocgiai",
					"shop/use_chanvit", "shop/daulau" };
			try {
				this.bubbleImage = GameUtil.loadImage("minibubble");
				for (int i = 0; i < imageNames.length; i++) {
					this.itemImages[i] = GameUtil.loadImage(imageNames[i]);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Extra space beyond 176x220 is split into fifths and added in steps across the
			// layout; a 240-wide screen gives dx = 12, so slot 1 sits at x = 45 + 24 = 69.
			int dx = (super.screenWidth - 176) / 5;
			int dy = (super.screenHeight - 220) / 5;
			// The eight slots run clockwise from left-middle: top-left, top-right, right-upper,
			// right-lower, bottom-right, bottom-left, left-lower.
			int[] xs = { 5 + dx, 45 + (dx << 1), 105 + dx * 3, 140 + (dx << 2), 140 + (dx << 2), 105 + dx * 3,
					45 + (dx << 1), 5 + dx };
			int[] ys = { 60 + (dy << 1), 5 + dy, 5 + dy, 60 + (dy << 1), 120 + dy * 3, 170 + (dy << 2),
					170 + (dy << 2), 120 + dy * 3 };
			this.order = new int[xs.length];
			int nextOrder = 0;
			int[][] sequences = new int[][] { new int[1], { 4 }, { 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 3, 3, 3 },
					new int[1], new int[1] };
			this.buttons = new AnimatedSprite[8];
			boolean[] taken = new boolean[xs.length];
			// the first item takes a random slot, the other items the odd offsets from it, the skulls the even ones
			int slot = MathUtils.randomBelow(taken.length);
			taken[slot] = true;
			this.order[slot] = 0;
			nextOrder++;
			int[] itemSlots = new int[5];
			itemSlots[0] = slot;
			for (int n = 1; n < itemSlots.length; n++) {
				// With first slot 6, the item slots are 6, 7, 1, 3 and 5 (mod 8), and the skulls
				// below land on 0, 2 and 4.
				itemSlots[n] = (itemSlots[0] + 1 + (n - 1 << 1)) % this.buttons.length;
			}
			this.buttons[0] = new AnimatedSprite(xs[slot], ys[slot],
					new Image[] { this.bubbleImage, this.itemImages[0] }, 0, 0, this.itemImages[0].getWidth(),
					this.itemImages[0].getHeight(), 5);
			for (int n = 1; n < 5; n++) {
				// itemSlots still holds the taken first slot, so this redraws until it hits a free
				// odd offset.
				while (taken[slot]) {
					slot = itemSlots[MathUtils.randomBelow(itemSlots.length)];
				}
				taken[slot] = true;
				this.order[slot] = nextOrder;
				nextOrder++;
				this.buttons[n] = new AnimatedSprite(xs[slot], ys[slot],
						new Image[] { this.bubbleImage, this.itemImages[n] }, 0, 0, this.itemImages[n].getWidth(),
						this.itemImages[n].getHeight(), 5);
			}
			for (int n = 5; n < 8; n++) {
				int skullSlot = (itemSlots[0] + (n - 4 << 1)) % this.buttons.length;
				// order maps a slot to the index of the button placed there; updateState walks the
				// slots and highlights order[slot].
				this.order[skullSlot] = nextOrder;
				nextOrder++;
				this.buttons[n] = new AnimatedSprite(xs[skullSlot], ys[skullSlot],
						new Image[] { this.bubbleImage, this.itemImages[5] }, 0, 0, this.itemImages[5].getWidth(),
						this.itemImages[5].getHeight(), 5);
			}
			for (int n = 0; n < this.buttons.length; n++) {
				this.buttons[n].sequences = sequences;
				this.buttons[n].setLooping(false);
			}
			super.leftButton = new MenuButton(GameText.startLabel[0], new RefreshCommand(this));
			BackgroundMusic.getInstance().stop();
			BackgroundMusic.getInstance().play("miniplay", -1);
			BackgroundMusic.getInstance().register();
		} catch (Exception e) {
			GameUtil.setScreen(parent, false);
		}
	}

	public final void start() {
		if (this.started) {
			return;
		}
		super.leftButton = null;
		this.started = true;
		this.currentIndex = 0;
		this.selectButtons(this.order[this.currentIndex], this.order[this.currentIndex]);
		// rewardIndex is a button index. It is 0 in gameMode 1; otherwise it is randomBelow(4) + 1
		// when randomBelow(100) is 60 or more, else randomBelow(3) + 5.
		this.rewardIndex = GameUtil.gameMode == 1 ? 0
				: (MathUtils.randomBelow(100) >= 60 ? MathUtils.randomBelow(4) + 1 : MathUtils.randomBelow(3) + 5);
		System.out.println("indexItemReward=" + this.rewardIndex);
	}

	@Override
	protected final void paintContent(Graphics g) {
		MapScene.getInstance().paint(g);
	}

	@Override
	protected final void paintOverlay(Graphics g) {
		if (this.finished && this.messageLines != null) {
			// The reward image is centred across the screen with its top at messageY.
			g.drawImage(this.buttons[this.rewardIndex].frames[1], super.screenWidth / 2, this.messageY, Graphics.TOP | Graphics.HCENTER);
			int y = this.messageY + 30;
			for (int i = 0; i < this.messageLines.length; i++) {
				FontHolder.highlightFont.drawText(g, this.messageLines[i], super.screenWidth / 2, y, 1);
				y += 15;
			}
		} else {
			for (int i = 0; i < this.buttons.length; i++) {
				this.buttons[i].paint(g);
			}
		}
	}

	private void selectButtons(int oldIndex, int newIndex) {
		this.buttons[oldIndex].setDepth(0);
		this.buttons[newIndex].setDepth(1);
	}

	@Override
	protected final void updateState() {
		MapScene.getInstance().update();
		for (int i = 0; i < this.buttons.length; i++) {
			this.buttons[i].update();
		}
		if (this.finished) {
			return;
		}
		if (!this.started) {
			return;
		}
		if (this.buttons[this.rewardIndex].getDepth() == 2) {
			return;
		}
		if (this.waitTicks > 0) {
			this.waitTicks--;
			return;
		}
		// waitTicks is reloaded from cycleLimit, which grows by one per completed lap up to 6, so
		// the highlight waits 0 ticks between steps on the first lap, 1 on the second, and so on.
		this.waitTicks = this.cycleLimit;
		int previous = this.currentIndex;
		this.currentIndex = (this.currentIndex + 1) % this.order.length;
		this.selectButtons(this.order[previous], this.order[this.currentIndex]);
		if (this.currentIndex == 0) {
			if (this.cycleLimit < 6) {
				this.cycleLimit++;
			}
		}
		// Stopping starts on the lap where cycleLimit reaches 6; the highlight halts on the first
		// slot holding rewardIndex, which can be slot 0 on the very step that raised the limit.
		if (this.cycleLimit >= 6) {
			if (this.order[this.currentIndex] == this.rewardIndex) {
				this.finished = true;
				this.buttons[this.rewardIndex].setDepth(2);
				this.buttons[this.rewardIndex].setFinishListener(new RewardDialogCommand(this));
			}
		}
	}

	static int getRewardIndex(MiniPlayScreen screen) {
		return screen.rewardIndex;
	}

	static void clearRefs(MiniPlayScreen screen) {
		screen.rightButton = screen.centerButton = screen.leftButton = null;
	}

	static void setMessageLines(MiniPlayScreen screen, String[] lines) {
		screen.messageLines = lines;
	}

	static String[] getMessageLines(MiniPlayScreen screen) {
		return screen.messageLines;
	}

	static void setMessageY(MiniPlayScreen screen, int y) {
		screen.messageY = y;
	}
}
