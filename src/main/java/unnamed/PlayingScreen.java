/*
 * Runs one level as a touch screen where the player steers a hero viewfinder over a scrolling map,
 * takes photos of fish and opens chests. The constructor loads the map, spawns fish through
 * loadFishes and applies the player's stored items, then setState drives a numbered state machine
 * that updateState advances each tick and paintOverlay draws. In state 0, touch and key input set
 * GameUtil direction flags, which updateMovement turns into hero and map motion, while item,
 * slowdown and gauge timers count down. A shutter press passes through states 2 and 1, which score
 * the fish in view, keep the best shot as a framed image and turn chests in view into bonus items.
 * When the gauge reports full, state 3 leads to the result dialog of state 5, which saves scores,
 * unlocks and mission progress. Much state is shared through static tables in GameUtil, FishTable,
 * MissionTable and Settings, and through the static accessors at the end of the class.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class PlayingScreen extends TouchScreen {
	/**
	 * 0 when levelId is below 19 and 1 otherwise; mode 1 changes the theme choice, turns off the
	 * wheel drops and star hint, and allows the treasure drop.
	 */
	private int mode;
	/**
	 * Current state number, changed only through setState, which also resets stateTicks and the
	 * soft buttons.
	 */
	private int state;
	/**
	 * The four bounds mark the middle half of the screen in each axis; the hero moves freely
	 * inside them, and outside them the map scrolls instead.
	 */
	private int topBound;
	private int bottomBound;
	private int leftBound;
	private int rightBound;
	/**
	 * Smallest gap kept above the hero when the map cannot shift further down.
	 */
	private int margin;
	/**
	 * Largest y the hero's bottom edge may reach when the map cannot shift further up.
	 */
	private int bottomLimit;
	/**
	 * Per-item countdown in ticks, indexed like FishTable.itemActive; -1 means no timer, and
	 * reaching 0 clears the item's flag.
	 */
	private int[] itemCooldowns;
	private Fish2 hero;
	/**
	 * Sum of fish prices in the last shot, full price for a fish at least 90% in view and half
	 * price from 60%.
	 */
	private int catchWeight;
	/**
	 * Fish fully in the last shot, raised to 1 when none are, so the round score is count times
	 * weight plus bonus.
	 */
	private int catchCount;
	/**
	 * Extra points for the last shot from tile overlap, the combo table, the target fish and
	 * single fish prices.
	 */
	private int bonusPoints;
	private int roundScore;
	/**
	 * Highest round score this level; beating it replaces photo and moves currentBatch into
	 * previousBatch.
	 */
	private int bestScore;
	private StageManager map;
	private OxygenGauge oxygenGauge;
	/**
	 * Ticks since the last setState call; states 1, 3, 7 and 9 leave after a fixed number of
	 * ticks.
	 */
	private int stateTicks;
	/**
	 * Raw cut of the captured frame under the viewfinder; photo is the same cut framed in white
	 * with the score under it.
	 */
	private Image snapshot;
	private Image photo;
	public String themeMusic;
	private NumberDisplay score;
	private int levelKind;
	private int levelId;
	private Image finishImage;
	private Image useXuacaImage;
	private Image useMayhinhImage;
	private Image useChanvitImage;
	private Image skullImage;
	private Image useThuocgiaiImage;
	private Image ssImage;
	private Image useNhandoiImage;
	private Image useThenhandoiImage;
	/**
	 * Set when a shutter state starts, so the next paint draws one white frame; clearing it lets
	 * paint move on to state 1 or 9.
	 */
	private boolean resultReady;
	/**
	 * Fish kinds fully caught this level, merged into FishTable.fishUnlocked when results are
	 * shown.
	 */
	private boolean[] caughtFlags;
	private static final int[] bonusSeconds = new int[] {30, 25, 20, 15, 10, 5};
	private int milestoneIndex;
	private int milestoneThreshold;
	/**
	 * Blink toggles per item, flipped every 4 ticks in an item's last 125 ticks so its icon
	 * flashes before it ends.
	 */
	private boolean[] blinkFlags;
	private FloatingScoreText floatingScore;
	private long startTime;
	private ObjectList bonusItems;
	private int fishSpawnCount;
	/**
	 * Chests left until the treasure chest; each opened chest lowers it by one, and mode 1 places
	 * the treasure when it reaches exactly 0.
	 */
	private int openTime;
	/**
	 * Mission success flag; mode 0 sets it when PurchaseState.isAvailable() on return to state 0,
	 * mode 1 sets it from the treasure drop.
	 */
	private boolean treasureFound;
	/**
	 * Random slot whose Settings flag is still false, picked in mode 0 while not every slot is
	 * filled.
	 */
	private int mapPieceSlot;
	/**
	 * Fish kind from the first wave of a level with a scene, or -1; catching it adds 200 bonus
	 * points.
	 */
	private int targetFish;
	/**
	 * Slowdown ticks left after a kind 0 drop, or -1; while it runs the hero's speed and animation
	 * are lowered.
	 */
	private int slowTimer;
	/**
	 * Skull frame index, 0 or 1, flipped every 2 slow ticks; blinkOn hides the skull every other 4
	 * ticks in the last 125.
	 */
	private int blinkPhase;
	private boolean blinkOn;
	private int piecesFound;
	/**
	 * previousBatch holds the data of the best-scoring shot so far, currentBatch the shot being
	 * scored, and resultBatch the whole-screen capture of state 9.
	 */
	private PhotoData previousBatch;
	private PhotoData currentBatch;
	private PhotoData resultBatch;
	/**
	 * Drop budgets for one level; each chest roll spends from the matching counter and stops that
	 * drop at zero.
	 */
	private int poisonDropsLeft;
	private int luckyWheelSpins;
	private int boxDropsLeft;
	private int photoGiftDropsLeft;
	/**
	 * While a wheel or box item is still on screen, no further wheel, box or photo gift drops are
	 * rolled.
	 */
	private boolean hasWheelItem;
	private boolean hasBoxItem;
	/**
	 * True until the first shutter press; that press starts item 4's 1500-tick timer and switches
	 * its icon from the top bar to the hero.
	 */
	private boolean firstRound;
	private ScrollingTextPanel toaster;
	/**
	 * Set in the result state when the best shot beats the top entry of score table 0, so
	 * saveBestPhoto stores it.
	 */
	private boolean newBestPhoto;
	private int lifeCount;
	private Image lifeIcon;
	private boolean finalLevel;
	private Image starImage;
	private int starFrame;
	private boolean showStarHint;
	/**
	 * Chests still needed for the mission, read from column 4 of the level's stats and lowered per
	 * opened chest down to 0.
	 */
	private int chestsLeft;
	/**
	 * Stored counts of the six items, loaded in loadFishes; index 5 is the background photo count
	 * shown at the bottom right.
	 */
	private int[] itemCounts;
	private MenuButton missionButton;
	private MenuButton backgroundPhotoButton;

	/**
	 * Builds the whole level; any exception is printed and the constructor still returns, with the
	 * fields after the failing step left unset.
	 */
	public PlayingScreen(int level) {
		try {
			LogForm.logWarning("Start PlayingScreen");
			GameUtil.navDepth++;
			GameUtil.resetInput();
			// The constructor always starts with left-handed mirroring off, so touch left maps to
			// direction 0.
			GameUtil.leftHanded = false;
			this.levelId = level;
			this.levelKind = MissionTable.getMissionId(this.levelId);
			this.finalLevel = MissionTable.levelStatus[this.levelKind] == 1;
			// For a 240x320 screen: leftBound 60, rightBound 180, topBound 80, bottomBound 240,
			// bottomLimit 300.
			this.leftBound = GameUtil.screenWidth / 4;
			this.rightBound = this.leftBound * 3;
			this.topBound = GameUtil.screenHeight / 4;
			this.bottomBound = this.topBound * 3;
			this.margin = 5;
			this.bottomLimit = GameUtil.screenHeight - 20;
			GameUtil.paused = false;
			GameUtil.active = true;
			this.startTime = System.currentTimeMillis();
			this.piecesFound = 0;
			// Counts filled slots; the more slots are filled, the more chests must be opened
			// before the treasure.
			boolean[] slotFlags = Settings.getSlotFlags();

			for (int i = 0; i < slotFlags.length; i++) {
				if (slotFlags[i]) {
					this.piecesFound++;
				}
			}

			// Mode 0 draws openTime from three values per band, such as 5, 6 or 7 with 4 to 7
			// slots filled; mode 1 draws 1 to 3.
			if (this.levelId < 19) {
				if (this.piecesFound < 4) {
					this.openTime = MathUtils.randomBelow(3) + 3;
				} else if (this.piecesFound < 8) {
					this.openTime = MathUtils.randomBelow(3) + 5;
				} else if (this.piecesFound < 12) {
					this.openTime = MathUtils.randomBelow(3) + 7;
				} else {
					this.openTime = MathUtils.randomBelow(3) + 9;
				}

				this.mode = 0;
				// Mode 0 picks one of theme1 to theme6 at random.
				this.themeMusic = new StringBuffer("theme").append(MathUtils.randomBelow(6) + 1).toString();
			} else {
				this.openTime = MathUtils.randomBelow(3) + 1;
				this.mode = 1;
				// Mode 1 ties the theme to the mission kind, for example kind 9 gives theme1.
				this.themeMusic = new StringBuffer("theme").append(this.levelKind - 8).toString();
				this.showStarHint = false;
			}

			System.out.println(new StringBuffer("backgroundmusic=").append(this.themeMusic).toString());
			System.out.println(new StringBuffer("Open time = ").append(this.openTime).toString());
			this.map = new StageManager();
			this.map.loadLevel(MissionTable.getLevelId(this.levelId));
			// FishTable takes the map size as its spawn area, less 20 at the bottom, and
			// loadFishes relies on these values, so they must be set first.
			FishTable.screenWidth = this.map.getWidth();
			FishTable.screenHeight = this.map.getHeight() - 20;
			LogForm.log("Load Map OK");
			this.loadFishes();
			LogForm.log("Load fishes OK");
			// The loop ends only when an unset flag exists, which the isAllFilled check
			// guarantees.
			if (this.mode == 0 && !Settings.isAllFilled()) {
				boolean[] flags = Settings.getSlotFlags();

				// Picks a random slot whose flag is still false. With every flag set, slot 0 is
				// kept.
				do {
					this.mapPieceSlot = MathUtils.randomBelow(flags.length);
				} while (flags[this.mapPieceSlot]);
			}

			// All timers start at -1; items 2, 3 and 0 get 2250 ticks here only if loadFishes left
			// their flag on after applying stored items.
			this.itemCooldowns = new int[6];

			for (int i = 0; i < this.itemCooldowns.length; i++) {
				this.itemCooldowns[i] = -1;
			}

			if (FishTable.itemActive[2]) {
				this.itemCooldowns[2] = 2250;
			}

			// The gauge starts with a target of 60; score milestones raise it by bonusSeconds.
			this.oxygenGauge = new OxygenGauge();
			this.oxygenGauge.setTarget(60);
			// The hero starts at the screen centre, and its max speed and animation speed depend
			// on items 3 and 0.
			this.hero = new Fish2(GameUtil.screenWidth >> 1, GameUtil.screenHeight >> 1);
			this.hero.stage = this.map;
			if (FishTable.itemActive[3]) {
				this.hero.setMaxSpeed(600);
				this.itemCooldowns[3] = 2250;
			} else {
				this.hero.setMaxSpeed(300);
			}

			if (FishTable.itemActive[0]) {
				this.hero.animSpeed = 8;
				this.itemCooldowns[0] = 2250;
			} else {
				this.hero.animSpeed = 2;
			}

			// One flag per fish kind, so caught kinds from scoring index it directly.
			this.caughtFlags = new boolean[FishTable.fishUnlocked.length];
			this.score = new NumberDisplay();
			this.score.reset(0);
			this.bestScore = 0;
			this.finishImage = ImageLoader.load("/graphics/finish.png");
			this.useXuacaImage = ImageLoader.load("/graphics/shop/use_xuaca.png");
			this.useMayhinhImage = ImageLoader.load("/graphics/shop/use_mayhinh.png");
			this.useChanvitImage = ImageLoader.load("/graphics/shop/use_chanvit.png");
			this.skullImage = ImageLoader.load("/graphics/skull.png");
			this.useThuocgiaiImage = ImageLoader.load("/graphics/shop/use_thuocgiai.png");
			this.ssImage = ImageLoader.load("/graphics/ss.png");
			this.lifeIcon = ImageLoader.load("/graphics/life.png");
			this.useNhandoiImage = ImageLoader.load("/graphics/shop/use_nhandoi.png");
			this.useThenhandoiImage = ImageLoader.load("/graphics/shop/use_thenhandoi.png");
			this.blinkFlags = new boolean[6];
			this.firstRound = true;
			// Lives shown in the top-left corner come from the stored play count.
			this.lifeCount = Settings.getPlays();
			this.resultReady = false;
			this.milestoneIndex = 0;
			this.milestoneThreshold = 1000;
			this.floatingScore = new FloatingScoreText();
			this.toaster = new ScrollingTextPanel();
			this.bonusItems = new ObjectList();
			this.treasureFound = false;
			this.slowTimer = -1;
			this.previousBatch = new PhotoData();
			this.currentBatch = new PhotoData();
			// Each level allows two poison drops, two wheel spins, one box and one photo gift.
			this.poisonDropsLeft = 2;
			this.luckyWheelSpins = 2;
			this.boxDropsLeft = 1;
			this.photoGiftDropsLeft = 1;
			if (this.mode == 1) {
				this.luckyWheelSpins = 0;
			}

			// Level stats must be applied before column 4 is read as the chest count below.
			MissionTable.applyLevelStats(this.levelId);
			this.starImage = ImageLoader.load("/graphics/star.png");
			this.starFrame = 0;
			this.showStarHint = false;
			this.chestsLeft = MissionTable.levelStats[this.levelId][4];
			this.missionButton = new MenuButton("N.Vụ(*)", new ToggleOptionAction(this));
			this.backgroundPhotoButton = new MenuButton("(#)     ", new ShowMenuAction(this));
			// State 4 opens the guide or mission dialog first, so play begins only after that
			// dialog's action changes the state.
			this.setState(4);
			this.onShow();
		} catch (Exception e) {
			e.printStackTrace();
		}

		LogForm.logWarning("End PlayingScreen");
	}

	/**
	 * Adds 2250 ticks to the item's timer, so an idle timer of -1 becomes 2249; items 0 and 3 also
	 * raise animation speed or max speed at once.
	 */
	public final void activateItem(int item) {
		this.itemCooldowns[item] += 2250;
		switch (item) {
		case 0:
			this.hero.animSpeed = 8;
			break;
		case 3:
			this.hero.setMaxSpeed(600);
			break;
		default:
			break;
		}

	}

	/**
	 * Fills FishTable.spareFish with every fish of the level: mission target fish, regular waves
	 * and hazard fish, and sets fishSpawnCount and itemCounts on the way.
	 */
	private void loadFishes() {
		ObjectList fishList = new ObjectList();
		int[][] waves = MissionTable.waveSpawns[this.levelId];
		int wave = 0;
		this.targetFish = -1;
		// Levels with a scene id above zero treat wave 0 as the target fish, placed one by one,
		// and the regular loop then starts at wave 1.
		if (MissionTable.getSceneId(this.levelId) > 0) {
			// the first wave holds the mission's target fish, placed one by one
			this.targetFish = waves[0][0];
			int count = waves[0][1];

			for (int index = 0; index < count; index++) {
				CreatureAgent[] fish = FishTable.createFish(this.targetFish, 1, null);

				// Retries until x falls at or right of the screen width, so fish start off the
				// first screen; this needs FishTable.screenWidth - 10 above GameUtil.screenWidth.
				int x;
				while ((x = MathUtils.randomBelow(FishTable.screenWidth - 20) + 10) < GameUtil.screenWidth) {
				}

				int y = MathUtils.randomBelow(FishTable.screenHeight - 20) + 10;
				fish[0].setPosition(x, y);
				fishList.add(fish[0]);
			}

			wave = 1;
		}

		// Each wave row holds a fish kind and a count; grouped kinds spawn as one school around a
		// shared point, others one at a time.
		for (; wave < waves.length; wave++) {
			int kind = waves[wave][0];
			int count = waves[wave][1];
			if (!FishTable.groupedFish[kind]) {
				for (int index = 0; index < count; index++) {
					CreatureAgent[] fish = FishTable.createFish(kind, 1, null);

					int x;
					while ((x = MathUtils.randomBelow(FishTable.screenWidth - 20) + 10) < GameUtil.screenWidth) {
					}

					int y = MathUtils.randomBelow(FishTable.screenHeight - 20) + 10;
					fish[0].setPosition(x, y);
					fishList.add(fish[0]);
				}
			} else {
				// A school is created in one call, then each member is scattered around the shared
				// point.
				CreatureAgent[] school = FishTable.createFish(kind, count, null);

				int x;
				while ((x = MathUtils.randomBelow(FishTable.screenWidth - 20) + 10) < GameUtil.screenWidth) {
				}

				int y = MathUtils.randomBelow(FishTable.screenHeight - 20) + 10;

				for (int index = 0; index < school.length; index++) {
					// Both offsets are drawn from minus to plus the member's width and retried
					// until the member lies inside the spawn area; width 16 gives offsets from -16
					// to 15.
					int dx;
					while ((dx = MathUtils.randomBelow(school[index].getWidth() << 1) - school[index].getWidth())
							+ x < 0
							|| dx + x + school[index].getWidth() >= FishTable.screenWidth) {
					}

					int dy;
					while ((dy = MathUtils.randomBelow(school[index].getWidth() << 1) - school[index].getWidth())
							+ y < 0
							|| dy + y + school[index].getHeight() >= FishTable.screenHeight) {
					}

					school[index].setPosition(x + dx, y + dy);
					fishList.add(school[index]);
				}
			}
		}

		// Hazard fish count grows with level: none below 5, one for 5 to 7, two for 8 to 11, and 3
		// to 5 from level 12.
		if (this.levelId < 5) {
			this.fishSpawnCount = 0;
		} else if (this.levelId < 8) {
			this.fishSpawnCount = 1;
		} else if (this.levelId < 12) {
			this.fishSpawnCount = 2;
		} else {
			this.fishSpawnCount = MathUtils.randomBelow(3) + 3;
		}

		// Stored counts decide which item flags are on; each flag still on after the two overrides
		// below costs one stored item.
		this.itemCounts = Settings.getCounts();
		Settings.applyItemFlags(this.itemCounts);
		// With no hazard fish, item 2 is turned off so it is neither used nor paid for.
		if (this.fishSpawnCount <= 0) {
			FishTable.itemActive[2] = false;
		}

		// Item 5 is never activated here; its count is spent by the background photo instead.
		FishTable.itemActive[5] = false;

		for (int i = 0; i < 6; i++) {
			if (FishTable.itemActive[i]) {
				this.itemCounts[i]--;
			}
		}

		Settings.saveCounts(this.itemCounts);

		// Hazard fish pick one of the first two spawnLimits kinds and carry an OpenScreenAction
		// bound to this screen.
		for (int i = 0; i < this.fishSpawnCount; i++) {
			int kind = FishTable.spawnLimits[MathUtils.randomBelow(2)];
			CreatureAgent[] fish = FishTable.createFish(kind, 1, new OpenScreenAction(this));

			int x;
			while ((x = MathUtils.randomBelow(FishTable.screenWidth - 20) + 10) < GameUtil.screenWidth) {
			}

			int y = MathUtils.randomBelow(FishTable.screenHeight - 20) + 10;
			fish[0].setPosition(x, y);
			fishList.add(fish[0]);
		}

		// The list is copied to a plain array, which updateState and onHide walk each tick and on
		// exit.
		FishTable.spareFish = new CreatureAgent[fishList.size()];

		for (int i = 0; i < FishTable.spareFish.length; i++) {
			FishTable.spareFish[i] = (CreatureAgent) fishList.get(i);
		}

	}

	/**
	 * Releases effect sounds and the previous music, runs the garbage collector, then starts the
	 * theme with -1 and plays a click.
	 */
	public final void onShow() {
		EffectSoundPlayer.getInstance().release();
		BackgroundMusic.getInstance().stop();
		System.gc();
		BackgroundMusic.getInstance().play(this.themeMusic, -1);
		EffectSoundPlayer.getInstance().play("click");
		BackgroundMusic.getInstance().register();
	}

	/**
	 * Replaces the background music with the named track, using the same -1 argument and register
	 * call as onShow.
	 */
	public static void playSound(String name) {
		BackgroundMusic.getInstance().stop();
		System.gc();
		BackgroundMusic.getInstance().play(name, -1);
		BackgroundMusic.getInstance().register();
	}

	/**
	 * Starts a shutter press, ignored while hero.active is true; state 2 scores the shot, and the
	 * fish are then given the view's leftover rectangles.
	 */
	private void onHeroTap() {
		if (this.hero.active) {
			return;
		}

		// Item 4 gets its 1500-tick timer only on the first shot of the level.
		if (this.firstRound && FishTable.itemActive[4]) {
			this.itemCooldowns[4] = 1500;
		}

		this.firstRound = false;
		this.setState(2);
		EffectSoundPlayer.getInstance().restart();
		// Splits the viewfinder rectangle against activeFish[0]'s bounds, and every active fish is
		// attached to the resulting parts.
		if (FishTable.activeCount > 0) {
			Rect view = new Rect(this.hero.getWrappedX() - this.hero.getWidth() / 2, this.hero.getRelativeY()
					- this.hero.getHeight() / 2, this.hero.getWidth(), this.hero.getHeight());
			Rect[] parts = FishTable.subtractRect(view, FishTable.activeFish[0].getBounds());

			for (int i = 0; i < FishTable.activeCount; i++) {
				FishTable.activeFish[i].attachTo(parts);
			}
		}
	}

	/**
	 * Enters the background-photo shutter state only while at least one background photo is
	 * stored; the count is checked, not spent, here.
	 */
	private void startBackgroundPhoto() {
		if (this.itemCounts[5] > 0) {
			this.setState(8);
			EffectSoundPlayer.getInstance().restart();
		}

	}

	/**
	 * Asks whether to quit the level; the yes choice runs DecrementCountAction and the no choice
	 * CloseAction.
	 */
	private void confirmQuit() {
		GameUtil.showDialog(GameText.noticeTitle[0], "Bạn có muốn ngưng lặn và lên bờ ngay không?",
				GameText.okLabel[0], new DecrementCountAction(this), GameText.noLabel[0], new CloseAction(this), 1);
	}

	/**
	 * Touch input is handled only in state 0; the previous direction flags are copied into keyHeld
	 * before new ones are set.
	 */
	public final void onPointerPressed(int x, int y) {
		super.onPointerPressed(x, y);

		for (int i = 0; i < GameUtil.dirPressed.length; i++) {
			GameUtil.keyHeld[i] = GameUtil.dirPressed[i];
		}

		if (this.state == 0) {
			// A tap in the bottom 15 pixels within 14 pixels of the centre line asks to quit; on a
			// 240-wide screen that is x 107 to 132.
			if (y > this.screenHeight - 15 && x > (this.screenWidth >> 1) - 14
					&& x < (this.screenWidth >> 1) + 14) {
				this.confirmQuit();
			} else {
				int half = this.hero.getWidth() >> 1;
				int heroX = this.hero.getX();
				int heroY = this.hero.getY();
				// A tap inside the square of half the hero's width around the hero centre is a
				// shutter press.
				if (x > heroX - half && x < heroX + half && y > heroY - half && y < heroY + half) {
					this.onHeroTap();
				} else {
					// Otherwise each axis outside that square sets one direction; left and right,
					// and up and down, swap when leftHanded is set.
					if (x < heroX - half) {
						if (GameUtil.leftHanded) {
							GameUtil.dirPressed[1] = true;
						} else {
							GameUtil.dirPressed[0] = true;
						}
					} else if (x > heroX + half) {
						if (!GameUtil.leftHanded) {
							GameUtil.dirPressed[1] = true;
						} else {
							GameUtil.dirPressed[0] = true;
						}
					}

					if (y < heroY - half) {
						if (GameUtil.leftHanded) {
							GameUtil.dirPressed[3] = true;
						} else {
							GameUtil.dirPressed[2] = true;
						}
					} else if (y > heroY + half) {
						if (!GameUtil.leftHanded) {
							GameUtil.dirPressed[3] = true;
						} else {
							GameUtil.dirPressed[2] = true;
						}
					}

				}
			}
		}
	}

	/**
	 * Release clears every direction but leaves the last one in keyHeld, so the hero keeps
	 * drifting in updateMovement.
	 */
	public final void onPointerReleased(int x, int y) {
		super.onPointerReleased(x, y);

		for (int i = 0; i < GameUtil.dirPressed.length; i++) {
			GameUtil.keyHeld[i] = GameUtil.dirPressed[i];
			GameUtil.dirPressed[i] = false;
		}

	}

	/**
	 * Dragging steers like a press but never triggers the shutter or the quit zone.
	 */
	public final void onPointerDragged(int x, int y) {
		super.onPointerDragged(x, y);
		if (this.state == 0) {
			int half = this.hero.getWidth() >> 1;
			int heroX = this.hero.getX();
			int heroY = this.hero.getY();
			if (x <= heroX - half || x >= heroX + half || y <= heroY - half || y >= heroY + half) {
				if (x < heroX - half) {
					if (GameUtil.leftHanded) {
						GameUtil.dirPressed[1] = true;
					} else {
						GameUtil.dirPressed[0] = true;
					}
				} else if (x > heroX + half) {
					if (!GameUtil.leftHanded) {
						GameUtil.dirPressed[1] = true;
					} else {
						GameUtil.dirPressed[0] = true;
					}
				}

				if (y < heroY - half) {
					if (GameUtil.leftHanded) {
						GameUtil.dirPressed[3] = true;
					} else {
						GameUtil.dirPressed[2] = true;
					}
				} else if (y > heroY + half) {
					if (!GameUtil.leftHanded) {
						GameUtil.dirPressed[3] = true;
					} else {
						GameUtil.dirPressed[2] = true;
					}
				}

			}
		}
	}

	/**
	 * Button 16 is the shutter, 0 asks to quit, 10 shows the guide in mode 1 or the mission in
	 * mode 0, and 11 starts a background photo.
	 */
	public final void onButton(int button) {
		super.onButton(button);
		if (this.state == 0) {
			if (button == 16) {
				this.onHeroTap();
			} else if (button == 0) {
				this.confirmQuit();
			} else if (button == 10) {
				if (this.mode == 1) {
					this.showGuide();
				} else {
					this.showMissionDialog(!this.finalLevel, false);
				}
			} else if (button == 11) {
				this.startBackgroundPhoto();
			}

		}
	}

	/**
	 * Pushes nearby large fish away as the hero moves: 12 grows the view upward, 13 downward, 14
	 * leftward and 15 rightward by each fish's size.
	 */
	private void startleFish(int direction) {
		int shiftX = 0;
		int growWidth = 0;
		int shiftY = 0;
		int growHeight = 0;
		switch (direction) {
		case 12:
			shiftY = 1;
			break;
		case 13:
			growHeight = 1;
			break;
		case 14:
			shiftX = 1;
			break;
		case 15:
			growWidth = 1;
			break;
		default:
			break;
		}

		if (FishTable.activeCount > 0) {
			for (int i = 0; i < FishTable.activeCount; i++) {
				// Only fish of size 5 or more react.
				if (FishTable.activeFish[i].getSize() >= 5) {
					// For direction 14 and a fish of size 6, the view starts 6 pixels further
					// left; its width does not change.
					Rect view = new Rect(this.hero.getWrappedX() - this.hero.getWidth() / 2 - shiftX
							* FishTable.activeFish[i].getSize(), this.hero.getRelativeY() - this.hero.getHeight() / 2
							- shiftY * FishTable.activeFish[i].getSize(), this.hero.getWidth() + growWidth
							* FishTable.activeFish[i].getSize(), this.hero.getHeight() + growHeight
							* FishTable.activeFish[i].getSize());
					Rect[] parts = FishTable.subtractRect(view, FishTable.activeFish[0].getBounds());
					FishTable.activeFish[i].attachToCentered(parts);
				}
			}

		}
	}

	/**
	 * Crossing the threshold adds bonusSeconds to the gauge target and sets the next
	 * threshold to the next whole thousand. For example, a score of 2350 gives +30 and a threshold
	 * of 3000. The index stops at the last step, so later milestones give 5. Only one step is
	 * granted per call, however many thousands were crossed.
	 */
	private void checkScoreMilestone() {
		if (this.score.getTargetValue() >= this.milestoneThreshold) {
			this.toaster.addText(new StringBuffer("Thưởng thêm ").append(bonusSeconds[this.milestoneIndex]).append("s")
					.toString());
			this.oxygenGauge.setTarget(this.oxygenGauge.getValue() + bonusSeconds[this.milestoneIndex]);
			this.milestoneThreshold = this.score.getTargetValue() / 1000 * 1000 + 1000;
			if (this.milestoneIndex < bonusSeconds.length - 1) {
				this.milestoneIndex++;
			}

		}
	}

	/**
	 * Builds the mission dialog; firstText picks text 0 or 1 of the level, text 2 is always
	 * appended, and starting hides the list of remaining goals.
	 */
	private void showMissionDialog(boolean firstText, boolean starting) {
		try {
			String text = "";
			if (firstText) {
				text = new StringBuffer(String.valueOf(text)).append(GameText.missionTexts[this.levelId][0])
						.toString();
			} else {
				text = new StringBuffer(String.valueOf(text)).append(GameText.missionTexts[this.levelId][1])
						.toString();
			}

			text = new StringBuffer(String.valueOf(text)).append(GameText.missionTexts[this.levelId][2])
					.toString();
			ObjectList textArgs = new ObjectList();
			ObjectList images = new ObjectList();

			// One fish name and one sprite strip per scene wave, from the fish kind in column 0 of
			// each wave row.
			for (int i = 0; i < MissionTable.getSceneId(this.levelId); i++) {
				textArgs.add(FishTable.getFishName(MissionTable.waveSpawns[this.levelId][i][0]));
				images.add(new SpriteStrip(new StringBuffer("/graphics/fish/")
						.append(MissionTable.waveSpawns[this.levelId][i][0]).append(".png").toString(),
						FishTable.frameCounts[MissionTable.waveSpawns[this.levelId][i][0]], 0));
			}

			// Positive level stats are appended as text args in the order 2, 3, 1, 4, 5, 6.
			if (MissionTable.levelStats[this.levelId][2] > 0) {
				textArgs.add(new StringBuffer(String.valueOf(MissionTable.levelStats[this.levelId][2])).toString());
			}

			if (MissionTable.levelStats[this.levelId][3] > 0) {
				textArgs.add(new StringBuffer(String.valueOf(MissionTable.levelStats[this.levelId][3])).toString());
			}

			if (MissionTable.levelStats[this.levelId][1] > 0) {
				textArgs.add(new StringBuffer(String.valueOf(MissionTable.levelStats[this.levelId][1])).toString());
			}

			if (MissionTable.levelStats[this.levelId][4] > 0) {
				textArgs.add(new StringBuffer(String.valueOf(MissionTable.levelStats[this.levelId][4])).toString());
			}

			if (MissionTable.levelStats[this.levelId][5] > 0) {
				textArgs.add(new StringBuffer(String.valueOf(MissionTable.levelStats[this.levelId][5])).toString());
			}

			if (MissionTable.levelStats[this.levelId][6] > 0) {
				textArgs.add(new StringBuffer(String.valueOf(MissionTable.levelStats[this.levelId][6])).toString());
			}

			// A warning line is added when the level has hazard fish.
			if (this.fishSpawnCount > 0) {
				text = new StringBuffer(String.valueOf(text))
						.append("@*Hãy cẩn thận, vùng này có cá dữ đấy.").toString();
			}

			// Each remaining goal appends a {s} line together with its value, so lines and args
			// stay paired in order.
			if (!starting && !this.treasureFound) {
				text = new StringBuffer(String.valueOf(text)).append("@*Bạn cần phải:").toString();
				if (PurchaseState.bonusPhotos > 0) {
					text = new StringBuffer(String.valueOf(text))
							.append("@*+ Chụp thêm {s} hình nhiệm vụ.").toString();
					textArgs.add(new StringBuffer(String.valueOf(PurchaseState.bonusPhotos)).toString());
				}

				if (this.chestsLeft > 0) {
					text = new StringBuffer(String.valueOf(text)).append("@*+ Mở thêm {s} rương.").toString();
					textArgs.add(new StringBuffer(String.valueOf(this.chestsLeft)).toString());
				}

				if (PurchaseState.bonusCoins[0] > 0) {
					text = new StringBuffer(String.valueOf(text)).append("@*+ Kiếm thêm {s} đồng vàng.").toString();
					textArgs.add(new StringBuffer(String.valueOf(PurchaseState.bonusCoins[0])).toString());
				}

				if (PurchaseState.bonusCoins[1] > 0) {
					text = new StringBuffer(String.valueOf(text)).append("@*+ Kiếm thêm {s} thỏi cá vàng.")
							.toString();
					textArgs.add(new StringBuffer(String.valueOf(PurchaseState.bonusCoins[1])).toString());
				}

				// The points still needed are the level's score goal minus the current target
				// score.
				if (MissionTable.levelStats[this.levelId][1] > 0 && PurchaseState.bonusScore > 0) {
					text = new StringBuffer(String.valueOf(text)).append("@*+ Đạt thêm {s} điểm.").toString();
					textArgs.add(new StringBuffer(String
							.valueOf(MissionTable.levelStats[this.levelId][1] - this.score.getTargetValue()))
							.toString());
				}
			}

			String buttonLabel = "Chơi tiếp";
			if (starting) {
				buttonLabel = "Bắt đầu";
			}

			// The dialog's single button runs ResetStateAction, whether it reads as start or
			// continue.
			ScrollPanel panel = MessageScreen.create("Nhiệm vụ", text, textArgs, images, new MenuButton(buttonLabel,
					new ResetStateAction(this)), null);
			GameUtil.getCanvas().show(panel);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * In mode 0, level 0 of a non-final mission runs ResetAltAction, and any other level shows the
	 * mission dialog as a start; mode 1 shows a fixed guide with one sprite.
	 */
	private void showGuide() {
		switch (this.mode) {
		case 0:
			if (this.levelId == 0 && !this.finalLevel) {
				GameUtil.runCommand(new ResetAltAction(this));
			} else {
				this.showMissionDialog(!this.finalLevel, true);
			}
			break;
		case 1:
			try {
				ObjectList images = new ObjectList();
				images.add(new SpriteStrip("/graphics/bicon.png", 7, 2));
				GameUtil
						.getCanvas()
						.show(MessageScreen
								.create("Hướng dẫn",
										"Bạn đã có trong tay tấm bản đồ kho báu của Bạch Tần, hãy cố gắng tìm viên kim cương Hy Vọng màu xanh huyền thoại:@{i}@ trong những cái rương để nhận được quà thưởng.",
										null, images, new MenuButton("Đồng ý", new ResetStateAction(this)),
										null));
			} catch (IOException e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Entering a state runs its setup once; buttons are cleared first, so only state 0 shows the
	 * mission and background photo buttons.
	 */
	private void setState(int newState) {
		this.state = newState;
		this.stateTicks = 0;
		this.leftButton = null;
		this.rightButton = null;
		switch (newState) {
		// The background photo button appears only while a background photo is stored.
		case 0:
			this.leftButton = this.missionButton;
			if (this.itemCounts[5] > 0) {
				this.rightButton = this.backgroundPhotoButton;
			}

			this.oxygenGauge.stop();
			// In mode 0, success is taken from PurchaseState.isAvailable() each time play resumes.
			if (this.mode == 0 && !this.treasureFound && PurchaseState.isAvailable()) {
				this.treasureFound = true;
			}
			break;
		// Runs during paint after the shutter flash, cutting the viewfinder area out of the
		// captured canvas frame.
		case 1: {
			int snapX = this.hero.getX() - this.hero.getWidth() / 2;
			int snapY = this.hero.getY() - this.hero.getHeight() / 2;
			int snapWidth = this.hero.getWidth();
			int snapHeight = this.hero.getHeight();
			this.snapshot = Image.createImage(GameUtil.getCanvas().captureFrame(), snapX, snapY, snapWidth,
					snapHeight, 0);
			// Only a round score above bestScore replaces photo; ties keep the older shot.
			if (this.roundScore > this.bestScore) {
				this.bestScore = this.roundScore;
				// The frame is 4 pixels wider and 17 taller than the shot, with the score drawn in
				// the strip under it.
				Image frame = Image.createImage(this.snapshot.getWidth() + 4, this.snapshot.getHeight() + 17);
				Graphics graphics = frame.getGraphics();
				graphics.setColor(16777215);
				graphics.fillRect(0, 0, frame.getWidth(), frame.getHeight());
				graphics.drawImage(this.snapshot, 2, 2, 0);
				FontHolder.bigFont.drawText(graphics, new StringBuffer().append(this.bestScore).toString(),
						frame.getWidth() >> 1, frame.getHeight() - 14, 1);
				this.photo = Image.createImage(frame);
				// Keeps the batch just filled for this shot as the best one and starts a fresh
				// batch for the next shot.
				this.previousBatch = this.currentBatch;
				this.currentBatch = new PhotoData();
			}

			// A floating number over the hero shows the bonus points when there are any.
			if (this.bonusPoints > 0) {
				this.floatingScore.show(this.bonusPoints, this.hero.getX(), this.hero.getY());
			}
			break;
		}
		case 2: {
			// score the photo taken through the viewfinder
			this.resultReady = true;
			this.hero.startTimer();
			ObjectList caught = new ObjectList();
			ObjectList inView = new ObjectList();
			this.currentBatch.resetLayers();
			boolean caughtAny = false;
			// The view uses wrapped x and relative y so it matches fish map coordinates.
			Rect view = new Rect(this.hero.getWrappedX() - (this.hero.getWidth() >> 1), this.hero.getRelativeY()
					- (this.hero.getHeight() >> 1), this.hero.getWidth(), this.hero.getHeight());
			this.catchCount = 0;
			this.catchWeight = 0;
			this.currentBatch.mapId = MissionTable.getLevelId(this.levelId);
			this.bonusPoints = 0;

			for (int i = 0; i < FishTable.activeCount; i++) {
				CreatureAgent fish = FishTable.activeFish[i];
				// Fish for which overlapsPrey() is true are left out of scoring.
				if (!fish.overlapsPrey()) {
					Rect bounds = new Rect(fish.getX(), fish.getY(), fish.getWidth(), fish.getHeight());
					int overlap = view.intersection(bounds).area();
					// With no overlap, the fish is tried again one map width to the right,
					// covering a view that crosses the wrap seam.
					if (overlap == 0) {
						bounds = new Rect(fish.getX() + this.map.getWidth(), fish.getY(), fish.getWidth(),
								fish.getHeight());
						overlap = view.intersection(bounds).area();
					}

					if (overlap != 0) {
						// For a 20x20 fish of area 400: 360 or more scores its full price and
						// counts as caught, 240 to 359 scores half, and less only puts it in the
						// photo.
						int fullArea = bounds.area() * 90 / 100;
						int halfArea = bounds.area() * 60 / 100;
						if (overlap >= fullArea) {
							this.catchWeight += fish.getPrice();
							this.catchCount++;
							caught.add(fish);
							inView.add(fish);
							caughtAny = true;
						} else if (overlap >= halfArea) {
							this.catchWeight += fish.getPrice() >> 1;
							inView.add(fish);
						} else if (overlap > 0) {
							inView.add(fish);
						}
					}
				}
			}

			// Keeps the round score from dropping to zero by multiplication when only partial fish
			// were hit.
			if (this.catchCount == 0) {
				this.catchCount = 1;
			}

			int[] caughtKinds = null;
			if (caught.size() > 0) {
				caughtKinds = new int[caught.size()];

				for (int i = 0; i < caught.size(); i++) {
					caughtKinds[i] = ((CreatureAgent) caught.get(i)).getFishId();
				}
			}

			// Bonus points are added only when at least one fish was fully caught.
			if (this.catchWeight > 0 && caughtAny) {
				for (int i = 0; i < FishTable.tileCount; i++) {
					Sprite area = FishTable.tiles[i];
					int left = view.x;
					int top = view.y;
					int right = left + view.width;
					int bottom = top + view.height;
					Rect overlap;
					// Clips the view to each tile by hand; a tile outside the view gives an empty
					// rectangle.
					if (!view.intersects(area.getX(), area.getY(), area.getWidth(), area.getHeight())) {
						overlap = new Rect(0, 0, 0, 0);
					} else {
						if (left < area.getX()) {
							left = area.getX();
						}

						if (top < area.getY()) {
							top = area.getY();
						}

						if (right > area.getX() + area.getWidth()) {
							right = area.getX() + area.getWidth();
						}

						if (bottom > area.getY() + area.getHeight()) {
							bottom = area.getY() + area.getHeight();
						}

						overlap = new Rect(left, top, right - left, bottom - top);
					}

					// Each tile adds one point per 50 overlapping pixels, so a 30x20 overlap adds
					// 12.
					this.bonusPoints += overlap.area() / 50;
				}

				// Counts fish per kind and the number of distinct kinds among fully caught fish.
				int kinds = 0;
				int[] perKind = new int[this.caughtFlags.length];
				if (caughtKinds != null) {
					for (int i = 0; i < caughtKinds.length; i++) {
						perKind[caughtKinds[i]]++;
						if (perKind[caughtKinds[i]] == 1) {
							kinds++;
						}
					}
				}

				// Combo bonus by distinct kinds: 2 gives 200, doubling up to 6 for 3200; 0 or 1
				// kind gives nothing.
				int[] comboBonus = new int[7];
				comboBonus[2] = 200;
				comboBonus[3] = 400;
				comboBonus[4] = 800;
				comboBonus[5] = 1600;
				comboBonus[6] = 3200;
				this.bonusPoints += comboBonus[kinds];
				// Catching at least one target fish adds a flat 200.
				if (this.targetFish >= 0 && perKind[this.targetFish] > 0) {
					this.bonusPoints += 200;
				}

				// With two or more kinds that do not school, each of those kinds adds its price
				// times its count.
				int singles = 0;

				for (int i = 0; i < perKind.length; i++) {
					if (perKind[i] > 0 && !FishTable.groupedFish[i]) {
						singles++;
					}
				}

				if (singles > 1) {
					for (int i = 0; i < perKind.length; i++) {
						if (!FishTable.groupedFish[i] && perKind[i] > 0) {
							this.bonusPoints += FishTable.fishPrices[i] * perKind[i];
						}
					}
				}
			}

			// The round score is added twice while flag 4 in FishTable.itemActive is set.
			this.roundScore = this.catchCount * this.catchWeight + this.bonusPoints;
			// Two full fish priced 50 and 30 with 212 bonus give 2 x 80 + 212 = 372.
			this.score.add(this.roundScore);
			if (FishTable.itemActive[4]) {
				this.score.add(this.roundScore);
			}

			// The star hint is suppressed once the treasure is found and always in mode 1.
			this.showStarHint = PurchaseState.evaluate(this.score.getTargetValue(), caughtKinds, null, 0);
			this.showStarHint &= !this.treasureFound;
			if (this.mode == 1) {
				this.showStarHint = false;
			}

			// Marks each fully caught kind for unlocking at the end of the level.
			if (caught.size() > 0) {
				for (int i = 0; i < caughtKinds.length; i++) {
					this.caughtFlags[caughtKinds[i]] = true;
				}
			}

			// Score milestones are checked after each shot so the gauge bonus follows the new
			// score.
			this.checkScoreMilestone();
			// The batch records this shot's score, the layer offsets of the viewfinder, the fish
			// in view and the solids under the hero.
			this.currentBatch.score = this.roundScore;
			this.currentBatch.setLayerOffsets(this.map, new Rect(this.hero.getX() - this.hero.getWidth() / 2,
					this.hero.getY() - this.hero.getHeight() / 2, this.hero.getWidth(), this.hero.getHeight()));
			this.currentBatch.loadFish(inView, this.map);
			this.currentBatch.loadItems(this.map.mainGroup.getSolidsIn(this.hero), this.map);
			break;
		}
		// Shows the level's opening guide or mission dialog.
		case 4:
			this.showGuide();
			break;
		// Shows results, saves scores and unlocks; mode 0 also records mission progress.
		case 5:
			switch (this.mode) {
			case 0: {
				this.newBestPhoto = false;
				// A new best shot is flagged only when it beats the top entry of score table 0.
				if (this.photo != null && this.bestScore > HighScoreTable.getInstance().scores[0]) {
					this.newBestPhoto = true;
				}

				// Tables 1, 2 and 0 get the total score, the gauge value and the best shot, all
				// stamped with the level's start time.
				HighScoreTable.getInstance().insertEntry(this.score.getTargetValue(), this.startTime, 1);
				HighScoreTable.getInstance().insertEntry(this.oxygenGauge.getValue(), this.startTime, 2);
				HighScoreTable.getInstance().insertEntry(this.bestScore, this.startTime, 0);
				HighScoreTable.getInstance().save();
				// The stored running total grows by this level's score.
				Settings.setStoredTotal(Settings.getStoredTotal() + this.score.getTargetValue());

				// Unlocks only add: a kind once unlocked stays unlocked.
				for (int i = 0; i < this.caughtFlags.length; i++) {
					FishTable.fishUnlocked[i] |= this.caughtFlags[i];
				}

				FishTable.saveUnlocks();
				String message = "";
				ObjectList images = new ObjectList();
				ObjectList textArgs = new ObjectList();
				// Success adds one play and a success text; failure sets ResultState.hasFailed and
				// plays the fail track.
				if (this.treasureFound) {
					Settings.incrementPlays();
					if (!this.finalLevel) {
						message = new StringBuffer(String.valueOf(message))
								.append(GameText.missionTexts[this.levelId][3]).append("@").toString();
					} else {
						message = new StringBuffer(String.valueOf(message))
								.append("Chúc mừng bạn! Nhiệm vụ thành công.@").toString();
					}

					if (MissionTable.isForestTileset(this.levelId) && !this.finalLevel) {
						message = new StringBuffer(String.valueOf(message))
								.append("*Bạn đã được thưởng 1 vật phẩm.@").toString();
					}

					playSound("complete");
				} else {
					if (!this.finalLevel) {
						message = new StringBuffer(String.valueOf(message))
								.append(GameText.missionTexts[this.levelId][4]).append("@").toString();
					} else {
						message = new StringBuffer(String.valueOf(message))
								.append("Nhiệm vụ thất bại! Hãy thử lại lần sau.").toString();
					}

					playSound("fail");
					ResultState.hasFailed = true;
				}

				message = new StringBuffer(String.valueOf(message)).append("Điểm lặn:@{i}@").toString();
				String closeLabel = GameText.noLabel[0];
				// Success on a non-final mission marks it as status 1, and each positive slot id
				// of the level marks its mission as status 2 with that id as target.
				if (this.treasureFound && !this.finalLevel) {
					MissionTable.levelStatus[this.levelKind] = 1;
					int[] unlocked = MissionTable.getSlotIds(this.levelId);

					for (int i = 0; i < unlocked.length; i++) {
						if (unlocked[i] > 0) {
							MissionTable.levelStatus[MissionTable.getMissionId(unlocked[i])] = 2;
							MissionTable.levelTarget[MissionTable.getMissionId(unlocked[i])] = unlocked[i];
						}
					}

					MissionTable.save();
				}

				// The send button exists only when a photo was taken; without a photo, the close
				// label changes.
				MenuButton sendButton = null;
				if (this.photo == null) {
					message = new StringBuffer(String.valueOf(message)).append("Bạn chưa chụp được tấm hình nào cả.@")
							.toString();
					if (this.photo == null) {
						closeLabel = "Tiếp tục";
					}
				} else {
					message = new StringBuffer(String.valueOf(message))
							.append("Hình đẹp chụp được:@{i}@Bạn có muốn khoe với bạn bè trên Ola!me không?")
							.toString();
					sendButton = new MenuButton("Gửi", new StartGameAction2(this));
				}

				// The close button runs StartMenuAction whichever way the level ended.
				MenuButton closeButton = new MenuButton(closeLabel, new StartMenuAction(this));
				images.add(new ImageLayer(this.score.toImage()));
				if (this.photo != null) {
					images.add(new ImageLayer(this.photo));
				}

				ScrollPanel panel = MessageScreen.create("Kết quả", message, textArgs, images, sendButton,
						closeButton);
				GameUtil.getCanvas().show(panel);
				break;
			}
			// Mode 1 saves the same records but no mission progress; success shows a reward text
			// with GameUtil.shareText, and failure shows score and photo.
			case 1: {
				this.newBestPhoto = false;
				if (this.photo != null && this.bestScore > HighScoreTable.getInstance().scores[0]) {
					this.newBestPhoto = true;
				}

				HighScoreTable.getInstance().insertEntry(this.score.getTargetValue(), this.startTime, 1);
				HighScoreTable.getInstance().insertEntry(this.oxygenGauge.getValue(), this.startTime, 2);
				HighScoreTable.getInstance().insertEntry(this.bestScore, this.startTime, 0);
				HighScoreTable.getInstance().save();
				Settings.setStoredTotal(Settings.getStoredTotal() + this.score.getTargetValue());

				for (int i = 0; i < this.caughtFlags.length; i++) {
					FishTable.fishUnlocked[i] |= this.caughtFlags[i];
				}

				FishTable.saveUnlocks();
				if (this.treasureFound) {
					playSound("finalcomplete");
				} else {
					playSound("fail");
					ResultState.hasFailed = true;
				}

				MenuButton sendButton = null;
				ObjectList images = new ObjectList();
				ObjectList textArgs = new ObjectList();
				String closeLabel = GameText.noLabel[0];
				String message;
				// On success the images list stays empty, so the score and photo are shown only on
				// failure.
				if (this.treasureFound) {
					message = "*Chúc mừng bạn đã tìm được viên kim cương Hy Vọng màu xanh huyền thoại! Cuộc phiêu lưu đầy khó khăn và kỳ thú đã kết thúc, và bạn sẽ nhận được {s}.@Chương trình sẽ gửi tin nhắn lên tổng đài để lấy quà thưởng.";
					textArgs.add(new StringBuffer("\"").append(GameUtil.shareText).append("\"").toString());
					closeLabel = "Tiếp tục";
				} else {
					String failed = new StringBuffer(String
							.valueOf("Bạn vẫn chưa tìm được viên kim cương Hy Vọng màu xanh huyền thoại. Hãy cố gắng thử lại lần sau.@"))
							.append("Điểm lặn:@{i}@").toString();
					if (this.photo == null) {
						message = new StringBuffer(String.valueOf(failed)).append("Bạn chưa chụp được tấm hình nào cả.@")
								.toString();
					} else {
						message = new StringBuffer(String.valueOf(failed))
								.append("Hình đẹp chụp được:@{i}@Bạn có muốn khoe với bạn bè trên Ola!me không?")
								.toString();
						sendButton = new MenuButton("Gửi", new SaveAction(this));
					}

					images.add(new ImageLayer(this.score.toImage()));
					if (this.photo != null) {
						images.add(new ImageLayer(this.photo));
					}
				}

				MenuButton closeButton = new MenuButton(closeLabel, new ExitAction3(this));
				ScrollPanel panel = MessageScreen.create("Kết quả", message, textArgs, images, sendButton,
						closeButton);
				GameUtil.getCanvas().show(panel);
				break;
			}
			default:
				break;
			}
			break;
		// Shows the attack message with one button and plays the fail track; this clears
		// ResultState.hasFailed.
		case 6: {
			ResultState.hasFailed = false;
			MenuButton okButton = new MenuButton("Đồng ý", new StartGameAction(this));
			ScrollPanel panel = MessageScreen
					.create("Kết quả",
							"Hic, bạn bị tấn công rồi. Về nhà dưỡng thương thôi.@Lần sau nhớ cẩn thận, đừng chọc tức nó nhé.@*Gợi ý: Hãy mua đồ bảo vệ để không bị tấn công.",
							null, null, okButton, null);
			GameUtil.getCanvas().show(panel);
			playSound("fail");
			break;
		}
		// Entering state 7 blocks for one second before the red and white flash starts.
		case 7:
			GameUtil.sleep(1000);
			break;
		// Starts the background photo shutter; the flash frame then moves paint into state 9.
		case 8:
			this.resultReady = true;
			break;
		// Captures the whole screen's layers, every active fish and objects near the map for the
		// background photo.
		case 9: {
			this.resultBatch = new PhotoData();
			this.resultBatch.mapId = MissionTable.getLevelId(this.levelId);
			ObjectList allFish = new ObjectList();

			for (int i = 0; i < FishTable.activeCount; i++) {
				allFish.add(FishTable.activeFish[i]);
			}

			this.resultBatch.setLayerOffsets(this.map, new Rect(0, 0, GameUtil.screenWidth, GameUtil.screenHeight));
			this.resultBatch.loadFish(allFish, this.map);
			this.resultBatch.loadItems(this.map.mainGroup.getObjectsNear(this.map), this.map);
			break;
		}
		default:
			break;
		}

	}

	/**
	 * Moves hero and map from the four direction flags, then drifts along keyHeld when none are
	 * pressed.
	 */
	private void updateMovement() {
		boolean moved = false;
		boolean movedX = false;
		boolean movedY = false;
		// Each direction speeds the hero up, raises the map's level and scrolls the map, and
		// startles the fish.
		if (GameUtil.dirPressed[0]) {
			movedX = true;
			this.hero.accelerateX();
			this.map.increaseLevel();
			this.map.scrollLeft();
			// The hero itself moves only while inside the middle band; at its edge the scroll
			// alone carries the view.
			if (this.hero.getX() - (this.hero.getWidth() >> 1) > this.leftBound) {
				this.hero.moveLeft();
			}

			this.startleFish(14);
			moved = true;
		}

		if (GameUtil.dirPressed[1]) {
			movedX = true;
			this.hero.accelerateX();
			this.map.increaseLevel();
			this.map.scrollRight();
			if (this.hero.getX() + (this.hero.getWidth() >> 1) < this.rightBound) {
				this.hero.moveRight();
			}

			this.startleFish(15);
			moved = true;
		}

		// Up first moves inside the band, and when the map cannot shift down any more, moves again
		// toward the margin.
		if (GameUtil.dirPressed[2]) {
			movedY = true;
			this.hero.accelerateY();
			this.map.increaseLevel();
			if (this.hero.getY() - (this.hero.getHeight() >> 1) >= this.topBound) {
				this.hero.moveUp();
			}

			// With topBound 80 and margin 5, a stopped map lets the hero rise until its top edge
			// is 5 pixels from the screen top.
			if (!this.map.tryShiftDown() && this.hero.getY() - (this.hero.getHeight() >> 1) > this.margin) {
				this.hero.moveUp();
			}

			this.startleFish(12);
			moved = true;
		}

		if (GameUtil.dirPressed[3]) {
			movedY = true;
			this.hero.accelerateY();
			this.map.increaseLevel();
			if (this.hero.getY() + (this.hero.getHeight() >> 1) <= this.bottomBound) {
				this.hero.moveDown();
			}

			if (!this.map.tryShiftUp() && this.hero.getY() + (this.hero.getHeight() >> 1) < this.bottomLimit) {
				this.hero.moveDown();
			}

			this.startleFish(13);
			moved = true;
		}

		// Axes without input slow down independently.
		if (!movedX) {
			this.hero.decelerateX();
		}

		if (!movedY) {
			this.hero.decelerateY();
		}

		if (!moved) {
			// no key down: keep drifting along the last held direction
			boolean drifting = false;
			// Drift fades with the map's level; once it reaches zero every held direction is
			// cleared.
			this.map.decreaseLevel();
			if (this.map.getCurrentValue() <= 0) {
				GameUtil.keyHeld[3] = false;
				GameUtil.keyHeld[2] = false;
				GameUtil.keyHeld[1] = false;
				GameUtil.keyHeld[0] = false;
			}

			if (GameUtil.keyHeld[0]) {
				this.map.scrollLeft();
				// These bounds are the same quarter lines as the constructor's bounds, computed
				// again here.
				if (this.hero.getX() - (this.hero.getWidth() >> 1) > GameUtil.screenWidth / 4) {
					this.hero.moveLeft();
				}

				drifting = true;
			}

			if (GameUtil.keyHeld[1]) {
				this.map.scrollRight();
				if (this.hero.getX() + (this.hero.getWidth() >> 1) < GameUtil.screenWidth / 4 * 3) {
					this.hero.moveRight();
				}

				drifting = true;
			}

			if (GameUtil.keyHeld[2]) {
				if (this.hero.getY() - (this.hero.getHeight() >> 1) >= GameUtil.screenHeight / 4) {
					this.hero.moveUp();
				}

				if (!this.map.tryShiftDown() && this.hero.getY() - this.hero.getHeight() / 2 > 5) {
					this.hero.moveUp();
				}

				drifting = true;
			}

			if (GameUtil.keyHeld[3]) {
				if (this.hero.getY() + (this.hero.getHeight() >> 1) <= GameUtil.screenHeight / 4 * 3) {
					this.hero.moveDown();
				}

				if (!this.map.tryShiftUp() && this.hero.getY() + this.hero.getHeight() / 2 < GameUtil.screenHeight - 20) {
					this.hero.moveDown();
				}

				drifting = true;
			}

			// With no drift, the hero eases back toward the centre.
			if (!drifting) {
				this.hero.moveTowardCenter();
			}
		}

	}

	/**
	 * Offers the lucky wheel with five images; play runs MiniStatsAction and the second button
	 * runs ReturnAction.
	 */
	private void showLuckyWheel() {
		ObjectList images = new ObjectList();
		String[] names = new String[] { "shop/thecao", "shop/use_mayhinh", "shop/use_xuaca", "shop/use_thuocgiai",
				"shop/use_chanvit" };

		try {
			for (int i = 0; i < names.length; i++) {
				images.add(new ImageLayer(GameUtil.loadImage(names[i])));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		String text = "*Chúc mừng!!@Bạn đã may mắn được tham gia trò chơi vòng xoay may mắn.@@*Bạn sẽ có cơ hội nhận được:@1. Quà tặng khi quay trúng:@{i}@2. Hoặc Các vật phẩm hỗ trợ khi quay trúng:@{i}@{i}@{i}@{i}@Bạn có muốn tham gia không? Tham khảo giá tại http://prices.example.";
		MenuButton playButton = new MenuButton("Chơi", new MiniStatsAction(this));
		MenuButton backButton = new MenuButton(GameText.noLabel[0], new ReturnAction(this));
		ScrollPanel panel = MessageScreen.create("Vòng quay may mắn", text, null, images, playButton, backButton);
		GameUtil.getCanvas().show(panel);
	}

	/**
	 * Runs one game tick for the current state; states without a case here do nothing.
	 */
	protected final void updateState() {
		// While paused, each tick shows the pause dialog again and nothing else moves.
		if (GameUtil.paused) {
			GameUtil.showDialog("", "Đang tạm dừng ...", "Chơi tiếp", new ResumeAction4(this), 1);
			return;
		}

		// The floating score and map stay frozen during the photo states 1, 8 and 9.
		if (this.state != 8 && this.state != 9 && this.state != 1) {
			this.floatingScore.update();
			this.map.update();
		}

		switch (this.state) {
		// Play tick in this order: movement, toasts, star hint, slowdown, bonus items, item
		// timers, gauge check, score, gauge, fish, hero, overlap.
		case 0: {
			this.updateMovement();
			this.toaster.update();
			this.stateTicks++;
			// The star hint shows three frames, two ticks each, and then hides itself.
			if (this.stateTicks % 2 == 0 && this.showStarHint) {
				this.starFrame++;
				if (this.starFrame >= 3) {
					this.starFrame = 0;
					this.showStarHint = false;
				}
			}

			// A slowdown counting down from 750 blinks the skull, and at 0 speed and animation are
			// restored from items 3 and 0.
			if (this.slowTimer >= 0) {
				this.slowTimer--;
				if (this.slowTimer % 2 == 0) {
					this.blinkPhase = 1 - this.blinkPhase;
				}

				if (this.slowTimer < 125 && this.slowTimer % 4 == 0) {
					this.blinkOn = !this.blinkOn;
				}

				if (this.slowTimer == 0) {
					this.slowTimer = -1;
					GameUtil.setPaused(false);
					if (FishTable.itemActive[3]) {
						this.hero.setMaxSpeed(600);
					} else {
						this.hero.setMaxSpeed(300);
					}

					if (FishTable.itemActive[0]) {
						this.hero.animSpeed = 8;
					} else {
						this.hero.animSpeed = 2;
					}
				}
			}

			// All bonus items update before any finished one is removed.
			for (int i = 0; i < this.bonusItems.size(); i++) {
				((BonusItem) this.bonusItems.get(i)).update();
			}

			// Finished items are removed without moving the index, so the next item is not
			// skipped; each kind may open a dialog.
			int index = 0;
			while (index < this.bonusItems.size()) {
				BonusItem item = (BonusItem) this.bonusItems.get(index);
				if (!item.active) {
					this.bonusItems.remove(index);
					LogForm.log(new StringBuffer("Has ").append(this.bonusItems.size()).append(" bonus items left")
							.toString());
					switch (item.kind) {
					case 4:
						this.hasWheelItem = false;
						this.showLuckyWheel();
						break;
					case 5: {
						this.hasBoxItem = false;
						// The box uses a claimed slot, or else the first empty one, and is
						// silently dropped when neither exists.
						int slot = Settings.claimSlot();
						if (slot < 0) {
							slot = Settings.findEmptySlot();
						}

						if (slot >= 0) {
							GameUtil
									.showDialog(
											"Chú ý",
											"Chúc mừng bạn đã nhận được 1 vật phẩm. Bạn có muốn mở vật phẩm ngay không? (Tham khảo giá tại http://prices.example)",
											"Mở", new LevelSelectAction(this, slot), GameText.noLabel[0],
											new RefreshAction2(this), 1);
						}
						break;
					}
					// A photo gift adds one stored background photo, saves the counts and shows
					// the background photo button at once.
					case 6:
						this.itemCounts[5]++;
						Settings.saveCounts(this.itemCounts);
						if (this.itemCounts[5] > 0) {
							this.rightButton = this.backgroundPhotoButton;
						}

						GameUtil
								.showDialog(
										"Hướng dẫn",
										"Chúc mừng bạn đã được tặng 1 lần chụp hình nền. Khi chọn được một khung cảnh ưng ý, bạn hãy nhấn (#) để chụp lại khoảnh khắc đó.",
										GameText.okLabel[0], new RefreshAction2(this), 1);
						break;
					default:
						break;
					}
					continue;
				}

				index++;
			}

			// Each running timer counts down, and within its last 125 ticks its blink flag flips
			// every 4 ticks.
			for (int i = 0; i < this.itemCooldowns.length; i++) {
				if (this.itemCooldowns[i] >= 0) {
					this.itemCooldowns[i]--;
					if (this.itemCooldowns[i] <= 125 && this.itemCooldowns[i] % 4 == 0) {
						this.blinkFlags[i] = !this.blinkFlags[i];
					}
				}

				// At 0 the item's flag is turned off; speed and animation are reset only if no
				// slowdown is running, which would restore them itself later.
				if (this.itemCooldowns[i] == 0) {
					if (this.slowTimer < 0) {
						switch (i) {
						case 0:
							this.hero.animSpeed = 2;
							break;
						case 3:
							this.hero.setMaxSpeed(300);
							break;
						default:
							break;
						}
					}

					FishTable.itemActive[i] = false;
				}
			}

			// A full gauge ends the level through state 3, though the rest of this tick still
			// runs.
			if (this.oxygenGauge.isFull()) {
				this.setState(3);
			}

			this.score.update();
			this.oxygenGauge.update();

			for (int i = 0; i < FishTable.spareFish.length; i++) {
				FishTable.spareFish[i].update();
			}

			// Overlap is checked after the hero update so the flag matches the hero's new
			// position.
			this.hero.update();
			this.updateHeroOverlap();
			return;
		}
		// The shot stays on screen for 20 ticks, then chests under the viewfinder are opened and
		// play resumes.
		case 1:
			this.stateTicks++;
			if (this.stateTicks >= 20) {
				// open every chest inside the viewfinder
				ObjectList chests = this.map.mainGroup.getObjectsIn(this.hero);
				if (chests.size() != 0) {
					boolean gotBonus = false;
					ObjectList coins = new ObjectList();

					for (int c = 0; c < chests.size(); c++) {
						// Each chest lowers the mission's chest count but not below zero.
						if (this.chestsLeft > 0) {
							this.chestsLeft--;
						}

						BonusItem item = new BonusItem();
						AnimatedBackground chest = (AnimatedBackground) chests.get(c);
						// Setting mirrored on the chest marks it as opened for drawing.
						chest.mirrored = true;
						int centerX = chest.getX() + (chest.getWidth() >> 1);
						int centerY = chest.getY() + (chest.getHeight() >> 1);
						boolean placed = false;
						this.openTime--;
						System.out.println(new StringBuffer("Open time: ").append(this.openTime).toString());
						// In mode 1 the treasure can only come from the chest that brings openTime
						// down to exactly 0, and only when GameUtil.keyCount is positive.
						// Later chests push openTime below zero and never match again.
						if (this.openTime == 0 && this.mode == 1 && GameUtil.keyCount > 0) {
							placed = true;
							this.treasureFound = true;
							item.setup(2, centerX, centerY, 1);
						}

						if (!placed) {
							int roll = MathUtils.randomBelow(100);
							// Only one special drop is rolled per shutter press, and none while a
							// wheel or box is still out.
							if (!this.hasWheelItem && !this.hasBoxItem && !gotBonus) {
								// A roll of 0 to 6 gives a wheel, 7 to 13 a box and 14 to 20 a
								// photo gift, each only while its budget lasts; for example, a
								// roll of 10 with no boxes left gives no special drop.
								if (roll < 7 && this.luckyWheelSpins > 0) {
									item.setup(4, centerX, centerY, 1);
									placed = true;
									this.luckyWheelSpins--;
									this.hasWheelItem = true;
								} else if (roll < 14 && this.boxDropsLeft > 0) {
									placed = true;
									item.setup(5, centerX, centerY, 1);
									this.boxDropsLeft--;
									this.hasBoxItem = true;
								} else if (roll < 21 && this.photoGiftDropsLeft > 0) {
									placed = true;
									this.photoGiftDropsLeft--;
									item.setup(6, centerX, centerY, 1);
									gotBonus = true;
								}
							}
						}

						// Gold and coin amounts are kept so the score and coin list below use the
						// same count.
						int amount = 1;
						// Fallback loot: rolls 0..49 give kind 3 worth 1..5, rolls 50..92 give
						// kind 1 worth 1..2, and rolls 93..99 give kind 0 while poisonDropsLeft lasts.
						// Otherwise the item keeps its default setup.
						if (!placed) {
							int roll = MathUtils.randomBelow(100);
							if (roll < 50) {
								amount = MathUtils.randomBelow(5) + 1;
								item.setup(3, centerX, centerY, amount);
							} else if (roll < 93) {
								amount = MathUtils.randomBelow(2) + 1;
								item.setup(1, centerX, centerY, amount);
							} else if (roll < 100 && this.poisonDropsLeft > 0) {
								item.setup(0, centerX, centerY, 1);
								this.poisonDropsLeft--;
							}
						}

						// Every chest adds an item, even one that kept its default setup.
						this.bonusItems.add(item);
						switch (item.kind) {
						// Kind 0 slows the hero for 750 ticks unless flag 1 in
						// FishTable.itemActive is set. In that case only the message shows.
						case 0:
							if (!FishTable.itemActive[1]) {
								this.slowTimer = 750;
								this.blinkOn = false;
								this.toaster.addText("Bạn bị giảm tốc!!!");
								this.hero.setMaxSpeed(150);
								this.hero.animSpeed = 1;
								break;
							}

							this.toaster.addText("Chất độc đã được hóa giải");
							break;
						// Coins of kind 1 add their value per unit and a 1 to the coin list per
						// unit; item 4 doubles the points, as with shots.
						case 1:
							this.score.add(BonusItem.values[item.kind] * amount);
							if (FishTable.itemActive[4]) {
								this.score.add(BonusItem.values[item.kind] * amount);
							}

							for (int i = 0; i < amount; i++) {
								coins.add(new Integer(1));
							}
							break;
						case 2:
							this.toaster.addText("Chúc mừng!!");
							this.toaster.addText("Bạn đã tìm thấy kho báu");
							this.treasureFound = true;
							// falls through: the treasure also pays out like gold
						case 3:
							this.score.add(BonusItem.values[item.kind] * amount);
							if (FishTable.itemActive[4]) {
								this.score.add(BonusItem.values[item.kind] * amount);
							}

							for (int i = 0; i < amount; i++) {
								coins.add(new Integer(0));
							}
							break;
						default:
							break;
						}

						// Milestones are checked after each chest so chest gold can also grant
						// bonus seconds.
						this.checkScoreMilestone();
					}

					// The coin list becomes a plain array, or null when no coins dropped, for
					// PurchaseState.evaluate.
					int[] coinKinds = null;
					if (coins.size() > 0) {
						coinKinds = new int[coins.size()];

						for (int i = 0; i < coinKinds.length; i++) {
							coinKinds[i] = ((Integer) coins.get(i)).intValue();
						}
					}

					// The star hint is evaluated from the new score, the coins and the number of
					// chests, then hidden after success and in mode 1.
					this.showStarHint = PurchaseState.evaluate(this.score.getTargetValue(), null, coinKinds,
							chests.size());
					this.showStarHint &= !this.treasureFound;
					if (this.mode == 1) {
						this.showStarHint = false;
					}
				}

				this.setState(0);
				return;
			}
			break;
		// After 50 ticks of the full gauge, the result state is entered; fish keep updating
		// meanwhile.
		case 3:
			this.stateTicks++;
			if (this.stateTicks >= 50) {
				this.setState(5);
			}

			for (int i = 0; i < FishTable.spareFish.length; i++) {
				FishTable.spareFish[i].update();
			}
			return;
		// The flash runs for 25 ticks before the attack message of state 6.
		case 7:
			this.stateTicks++;
			if (this.stateTicks >= 25) {
				this.setState(6);
			}
			break;
		// Twenty ticks after the background capture, a confirm dialog opens and play resumes
		// underneath.
		case 9:
			this.stateTicks++;
			if (this.stateTicks >= 20) {
				GameUtil.showDialog("", "Bạn đã ưng ý chưa?", "Rồi", new ScoreUpdateAction(this), "Chưa",
						new RefreshAction2(this), 1, false);
				this.setState(0);
			}
			return;
		default:
			break;
		}
	}

	/**
	 * Sets hero.hasCopy when any fish centre, also tried one map width to the right, lies inside
	 * the viewfinder, or any map object is under the hero.
	 */
	private void updateHeroOverlap() {
		Rect view = new Rect(this.hero.getWrappedX() - this.hero.getWidth() / 2, this.hero.getRelativeY()
				- this.hero.getHeight() / 2, this.hero.getWidth(), this.hero.getHeight());
		boolean near = false;

		for (int i = 0; i < FishTable.activeCount; i++) {
			int centerX = FishTable.activeFish[i].getX() + FishTable.activeFish[i].getWidth() / 2;
			int centerY = FishTable.activeFish[i].getY() + FishTable.activeFish[i].getHeight() / 2;
			int wrappedX = centerX + this.map.getWidth();
			if (view.contains(centerX, centerY) || view.contains(wrappedX, centerY)) {
				near = true;
				break;
			}
		}

		if (this.map.mainGroup.getObjectsIn(this.hero).size() > 0) {
			near = true;
		}

		this.hero.hasCopy = near;
	}

	/**
	 * Fills the screen with the water colour and, when the map ends above the screen bottom, fills
	 * the rest with the seabed colour.
	 */
	protected final void paintContent(Graphics graphics) {
		graphics.setColor(2044381);
		graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
		int seabed;
		if ((seabed = this.map.getHeight() + this.map.getY()) < GameUtil.screenHeight) {
			graphics.setColor(14275762);
			graphics.fillRect(0, seabed, GameUtil.screenWidth, GameUtil.screenHeight - seabed);
		}

	}

	/**
	 * Draws the current state over the content; the shutter states also move the machine on from
	 * here, so paint takes part in the state flow.
	 */
	protected final void paintOverlay(Graphics graphics) {
		switch (this.state) {
		// Shows the captured shot in a white frame with the score under it, as count X weight when
		// more than one fish was caught.
		case 1:
			graphics.setColor(2044381);
			graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
			if (this.snapshot != null) {
				int left = this.hero.getX() - this.hero.getWidth() / 2;
				int top = this.hero.getY() - this.hero.getHeight() / 2;
				int width = this.hero.getWidth();
				int height = this.hero.getHeight();
				graphics.setColor(16777215);
				graphics.fillRect(left - 2, top - 2, width + 4, height + 20);
				graphics.drawImage(this.snapshot, left, top, 0);
				if (this.catchCount > 1) {
					FontHolder.bigFont.drawText(graphics, new StringBuffer(String.valueOf(this.catchCount))
							.append("X").append(this.catchWeight).toString(), this.hero.getX(), top + height + 3, 1);
				} else {
					FontHolder.smallFont.drawText(graphics, new StringBuffer(String.valueOf(this.catchWeight))
							.toString(), this.hero.getX(), top + height + 3, 1);
				}
			}
			break;
		// The map alone is drawn while the level ends.
		case 3:
		case 5:
			this.map.paint(graphics);
			break;
		// Alternates red and white every tick for the attack flash.
		case 7:
			if (this.stateTicks % 2 == 0) {
				graphics.setColor(16711680);
			} else {
				graphics.setColor(16777215);
			}

			graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
			break;
		default:
			// A shutter state with resultReady set draws one white frame and clears the flag, so
			// the next paint draws the map and changes state.
			if ((this.state == 2 || this.state == 8) && this.resultReady) {
				// white flash for the camera shutter
				graphics.setColor(16777215);
				graphics.fillRect(0, 0, this.screenWidth, this.screenHeight);
				this.resultReady = false;
			} else {
				// State 9 draws only the map, so the background photo has no HUD.
				this.map.paint(graphics);
				if (this.state != 9) {
					for (int i = 0; i < this.bonusItems.size(); i++) {
						((BonusItem) this.bonusItems.get(i)).paint(graphics, this.map);
					}

					if (this.state == 0) {
						this.hero.paint(graphics);
					}

					this.oxygenGauge.paint(graphics);
					graphics.drawImage(this.lifeIcon, 3, 1, 0);
					FontHolder.bigFont.drawText(graphics, new StringBuffer("x").append(this.lifeCount).toString(),
							15, 1, 0);
					// Stored background photos show as a count and icon in the bottom-right
					// corner.
					if (this.itemCounts[5] > 0) {
						FontHolder.bigFont.drawText(graphics, new StringBuffer(String.valueOf(this.itemCounts[5]))
								.append("x").toString(), GameUtil.screenWidth - 1, GameUtil.screenHeight - 30, 2);
						graphics.drawImage(this.ssImage, GameUtil.screenWidth - 17, GameUtil.screenHeight - 17, 0);
					}

					this.score.paint(graphics);
					// Item icons over the hero sit 17 pixels above its top edge and start 10
					// pixels left of its centre.
					int iconY = this.hero.getY() - (this.hero.getHeight() >> 1) - 17;
					int iconX = this.hero.getX() - 10;
					if (this.state == 0) {
						if (this.treasureFound) {
							graphics.drawImage(this.finishImage, (GameUtil.screenWidth >> 1) - 32, 0, 0);
						}

						if (FishTable.itemActive[2]) {
							graphics.drawImage(this.useXuacaImage, (GameUtil.screenWidth >> 1) - 16, 0, 0);
						}

						if (FishTable.itemActive[1]) {
							graphics.drawImage(this.useThuocgiaiImage, (GameUtil.screenWidth >> 1) - 48, 0, 0);
						}

						// During a slowdown, the skull replaces the top icons of items 0 and 3 and
						// blinks in its last 125 ticks.
						if (this.slowTimer >= 0 && !this.blinkOn) {
							GameUtil.drawRegion(graphics, this.skullImage, (this.skullImage.getWidth() >> 1)
									* this.blinkPhase, 0, this.skullImage.getWidth() >> 1, this.skullImage.getHeight(),
									iconX + 35, iconY, 0);
						} else {
							if (FishTable.itemActive[0]) {
								graphics.drawImage(this.useMayhinhImage, GameUtil.screenWidth >> 1, 0, 0);
							}

							if (FishTable.itemActive[3]) {
								graphics.drawImage(this.useChanvitImage, (GameUtil.screenWidth >> 1) + 16, 0, 0);
							}
						}

						// Item 4 shows in the top bar before the first shot and next to the hero
						// after it, hidden while its blink flag is set.
						if (!this.blinkFlags[4] && FishTable.itemActive[4]) {
							if (this.firstRound) {
								graphics.drawImage(this.useThenhandoiImage, (GameUtil.screenWidth >> 1) + 37, 0, 0);
							} else {
								graphics.drawImage(this.useNhandoiImage, iconX - 40, iconY, 0);
							}
						}
					}

					// Icons over the hero appear only while their blink flag is set, so they flash
					// as an item nears its end.
					if (this.blinkFlags[2] && FishTable.itemActive[2]) {
						graphics.drawImage(this.useXuacaImage, iconX - 16, iconY, 0);
					}

					if (this.slowTimer < 0) {
						if (this.blinkFlags[0] && FishTable.itemActive[0]) {
							graphics.drawImage(this.useMayhinhImage, iconX, iconY, 0);
						}

						if (this.blinkFlags[3] && FishTable.itemActive[3]) {
							graphics.drawImage(this.useChanvitImage, iconX + 16, iconY, 0);
						}
					}

					// Leaving the shutter flash here enters state 1 or 9, and setState(1) captures
					// the frame drawn just above.
					if (this.state == 2 && !this.resultReady) {
						this.setState(1);
					}

					if (this.state == 8 && !this.resultReady) {
						this.setState(9);
					}

					if (GameUtil.debugMode) {
						FontHolder.bigFont.drawText(graphics, "(0)", this.screenWidth >> 1, this.screenHeight - 15, 1);
					}

					if (this.showStarHint && this.state == 0) {
						GameUtil.drawRegion(graphics, this.starImage, this.starFrame
								* this.starImage.getWidth() / 3, 0, this.starImage.getWidth() / 3, this.starImage
								.getHeight(), this.hero.getX(), this.hero.getY(), Graphics.BOTTOM | Graphics.HCENTER);
					}

					this.toaster.paint(graphics);
				}
			}
			break;
		}

		// The floating score is drawn over everything, but only during play.
		if (this.state == 0) {
			this.floatingScore.paint(graphics);
		}

	}

	/**
	 * Frees the map, fish images and FishTable's shared arrays; the screen cannot be shown again
	 * afterwards, since map and hero are null.
	 */
	public final void onHide() {
		GameUtil.active = false;
		LogForm.logWarning("Before destroy");
		this.map.releaseResources();
		this.map = null;

		for (int i = 0; i < FishTable.spareFish.length; i++) {
			ImageLoader.release(FishTable.spareFish[i].getImage());
		}

		FishTable.spareFish = null;
		FishTable.activeFish = null;
		FishTable.tiles = null;
		this.hero = null;
		LogForm.logWarning("After destroy");
		System.gc();
	}

	/**
	 * The static methods below expose private fields and methods of a given screen to other
	 * classes of the package.
	 */
	static int getMode(PlayingScreen screen) {
		return screen.mode;
	}

	static void showGuideOf(PlayingScreen screen) {
		screen.showGuide();
	}

	static boolean isFinalLevel(PlayingScreen screen) {
		return screen.finalLevel;
	}

	static void showMissionDialogOf(PlayingScreen screen, boolean firstText, boolean starting) {
		screen.showMissionDialog(firstText, starting);
	}

	static void startBackgroundPhotoOf(PlayingScreen screen) {
		screen.startBackgroundPhoto();
	}

	static void setStateOf(PlayingScreen screen, int newState) {
		screen.setState(newState);
	}

	static OxygenGauge getOxygenGauge(PlayingScreen screen) {
		return screen.oxygenGauge;
	}

	/**
	 * Stores the framed best shot only when the result state flagged it as new.
	 */
	static void saveBestPhoto(PlayingScreen screen) {
		if (screen.newBestPhoto) {
			Settings.saveBestShot(screen.photo);
		}

	}

	static boolean isTreasureFound(PlayingScreen screen) {
		return screen.treasureFound;
	}

	static int getLevelId(PlayingScreen screen) {
		return screen.levelId;
	}

	static int getMapPieceSlot(PlayingScreen screen) {
		return screen.mapPieceSlot;
	}

	static PhotoData getPreviousBatch(PlayingScreen screen) {
		return screen.previousBatch;
	}

	/**
	 * Resets and shows the splash screen, then starts a MiniStatsThread for this screen.
	 */
	static void returnToMainMenu(PlayingScreen screen) {
		SplashScreen.getInstance().reset();
		GameUtil.setScreen(SplashScreen.getInstance(), false);
		new MiniStatsThread(screen).start();
	}

	static PhotoData getResultBatch(PlayingScreen screen) {
		return screen.resultBatch;
	}

	static int[] getItemCounts(PlayingScreen screen) {
		return screen.itemCounts;
	}
}
