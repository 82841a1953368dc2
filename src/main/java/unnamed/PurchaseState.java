package unnamed;

/**
 * The goals of the mission being dived and what is still missing of them. Despite its name it
 * tracks no purchase. MissionTable.applyLevelStats fills the goal* fields after reset and then
 * calls start; evaluate counts each photo and each batch of opened chests against them.
 * <p>
 * Goal flags (levelStats column 0): 1 collect chests, gold coins and gold fish bars; 16 photos of
 * the mission fish, goalShotsPerFish per fish id; 4 a photo with at least goalFishPerPhoto mission
 * fish; 8 a photo with all mission fish together; 32 a photo with at least goalFishPerPhoto fish; 64
 * a photo with at least goalFishPerPhoto different kinds. With 4, 8, 32 or 64, goalPhotos such
 * photos are needed, and with 16 as well each must hold a mission fish. A score goal applies
 * whenever goalScore is above 0.
 */
public final class PurchaseState {
	private static final int COLLECT = 1;
	private static final int MANY_MISSION_FISH = 4;
	private static final int ALL_MISSION_FISH = 8;
	private static final int MISSION_PHOTOS = 16;
	private static final int MANY_FISH = 32;
	private static final int MANY_KINDS = 64;
	/** Score goal. */
	public static int goalScore;
	/** Photos needed. */
	public static int goalPhotos;
	/** Fish, or kinds, one photo must hold. */
	public static int goalFishPerPhoto;
	/** Chests to open. */
	public static int goalChests;
	/** [0] gold coins, [1] gold fish bars to collect. */
	public static int[] goalCoins = new int[2];
	/** Photos needed per fish id; the ids above 0 are the mission fish. */
	public static int[] goalShotsPerFish = new int[36];
	/** Mission photos still missing. */
	public static int bonusPhotos;
	/** [0] gold coins, [1] gold fish bars still missing. */
	public static int[] bonusCoins = new int[2];
	/** Above 0 while the score goal is not reached. */
	public static int bonusScore;
	private static int goals;
	private static int photosDone;
	private static int[] shotsDone = new int[36];
	private static int[] coinsDone = new int[2];
	private static int chestsDone;
	private static int score;

	/**
	 * Clears the goals and the progress; the caller then sets the goal* fields and calls start.
	 */
	public static void reset(int flags) {
		goals = flags;
		goalScore = 0;
		goalPhotos = 0;
		goalFishPerPhoto = 0;
		goalChests = 0;
		for (int i = 0; i < goalShotsPerFish.length; i++) {
			goalShotsPerFish[i] = 0;
			shotsDone[i] = 0;
		}
		for (int i = 0; i < 2; i++) {
			goalCoins[i] = 0;
			coinsDone[i] = 0;
		}
		photosDone = 0;
		chestsDone = 0;
		score = 0;
	}

	/**
	 * Sets the missing counts to the whole goals, before the dive begins.
	 */
	public static void start() {
		refresh();
	}

	/**
	 * Counts a photo (the ids of the fish fully in it, or null) or a batch of opened chests (the
	 * loot units, 0 coin and 1 bar, or null) against the goals. True when this brought a goal
	 * closer, which shows the star hint.
	 */
	public static boolean evaluate(int newScore, int[] caughtFishIds, int[] coinKinds, int chestsOpened) {
		int missingBefore = missing();
		boolean scoreMissing = bonusScore > 0;
		score = newScore;
		if (caughtFishIds != null) {
			countPhoto(caughtFishIds);
		}
		if (coinKinds != null) {
			for (int i = 0; i < coinKinds.length; i++) {
				coinsDone[coinKinds[i]]++;
			}
		}
		chestsDone += chestsOpened;
		refresh();
		return missing() < missingBefore || scoreMissing && bonusScore == 0;
	}

	/**
	 * True once every goal of the mission is met.
	 */
	public static boolean isAvailable() {
		return missing() == 0 && bonusScore == 0;
	}

	private static void countPhoto(int[] ids) {
		boolean[] seen = new boolean[goalShotsPerFish.length];
		int kinds = 0;
		int missionFish = 0;
		for (int i = 0; i < ids.length; i++) {
			if (!seen[ids[i]]) {
				seen[ids[i]] = true;
				kinds++;
			}
			if (goalShotsPerFish[ids[i]] > 0) {
				missionFish++;
			}
		}
		if ((goals & (MANY_MISSION_FISH | ALL_MISSION_FISH | MANY_FISH | MANY_KINDS)) != 0) {
			boolean counts = true;
			if ((goals & MANY_MISSION_FISH) != 0 && missionFish < goalFishPerPhoto) {
				counts = false;
			}
			if ((goals & ALL_MISSION_FISH) != 0) {
				for (int id = 0; id < goalShotsPerFish.length; id++) {
					if (goalShotsPerFish[id] > 0 && !seen[id]) {
						counts = false;
					}
				}
			}
			if ((goals & MANY_FISH) != 0 && ids.length < goalFishPerPhoto) {
				counts = false;
			}
			if ((goals & MANY_KINDS) != 0 && kinds < goalFishPerPhoto) {
				counts = false;
			}
			if ((goals & MISSION_PHOTOS) != 0 && missionFish == 0) {
				counts = false;
			}
			if (counts) {
				photosDone++;
			}
		} else if ((goals & MISSION_PHOTOS) != 0) {
			// One photo counts once for each kind it holds.
			for (int id = 0; id < seen.length; id++) {
				if (seen[id]) {
					shotsDone[id]++;
				}
			}
		}
	}

	private static void refresh() {
		bonusPhotos = 0;
		if ((goals & (MANY_MISSION_FISH | ALL_MISSION_FISH | MANY_FISH | MANY_KINDS)) != 0) {
			bonusPhotos = Math.max(0, goalPhotos - photosDone);
		} else if ((goals & MISSION_PHOTOS) != 0) {
			for (int id = 0; id < goalShotsPerFish.length; id++) {
				bonusPhotos += Math.max(0, goalShotsPerFish[id] - shotsDone[id]);
			}
		}
		for (int i = 0; i < 2; i++) {
			bonusCoins[i] = 0;
			if ((goals & COLLECT) != 0) {
				bonusCoins[i] = Math.max(0, goalCoins[i] - coinsDone[i]);
			}
		}
		bonusScore = Math.max(0, goalScore - score);
	}

	private static int missing() {
		int chests = 0;
		if ((goals & COLLECT) != 0) {
			chests = Math.max(0, goalChests - chestsDone);
		}
		return bonusPhotos + bonusCoins[0] + bonusCoins[1] + chests;
	}
}
