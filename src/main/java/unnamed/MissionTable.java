/*
 * Holds fixed per-row data tables, plus two 19-entry progress arrays that persist under the record
 * name "land" through Fish. load fills levelStatus and levelTarget, either from that record or
 * from defaults that it saves at once, so it should run before the arrays are read. save writes
 * the same 38 ints in the order load reads them. applyLevelStats copies one levelStats row and one
 * waveSpawns list into PurchaseState's static goals and then calls its start. The getters read
 * single columns of missionInfo and slotIds by row index.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Every member is static, so the protected constructor never creates state of its own.
 */
public final class MissionTable {
	/**
	 * Shared mutable progress, rows 0 to 18; load fills it and save persists it.
	 */
	public static int[] levelStatus = new int[19];
	/**
	 * Paired row by row with levelStatus and stored right after it in the record.
	 */
	public static int[] levelTarget = new int[19];

	/**
	 * 23 rows of 4 columns: column 0 is read by getMissionId, 1 by getLevelId, 2 by getSceneId,
	 * and 3 by isForestTileset.
	 */
	private static final int[][] missionInfo;
	/**
	 * 23 rows of 8 columns for applyLevelStats: column 0 goes to PurchaseState.reset, 1 to
	 * goalScore, 3 to goalFishPerPhoto, 4 to goalChests, 5 and 6 to goalCoins, and 7 to
	 * goalPhotos.
	 */
	public static final int[][] levelStats;
	/**
	 * 19 one-element rows: row k holds k + 1 for k up to 17, and row 18 holds 0.
	 */
	private static final int[][] slotIds;
	/**
	 * One list per levelStats row (23), each of 6 to 11 triples; applyLevelStats uses the first
	 * value as a goalShotsPerFish index and the third as the amount added there.
	 */
	public static int[][][] waveSpawns;

	static {
            missionInfo = new int[][] {
                    { 0, 1, 0, 0 }, { 1, 2, 1, 1 }, { 2, 3, 1, 1 }, { 3, 1, 1, 1 },
                    { 1, 2, 0, 0 }, { 4, 3, 1, 1 }, { 3, 1, 1, 0 }, { 5, 2, 1, 1 },
                    { 6, 3, 0, 0 }, { 9, 1, 2, 1 }, { 4, 2, 0, 0 }, { 8, 3, 1, 1 },
                    { 7, 1, 0, 0 }, { 10, 3, 1, 1 }, { 7, 1, 0, 0 }, { 11, 2, 1, 1 },
                    { 12, 1, 0, 0 }, { 14, 3, 2, 0 }, { 13, 1, 1, 1 }, { 15, 4, 0, 0 },
                    { 16, 5, 0, 0 }, { 17, 6, 0, 0 }, { 18, 7, 0, 0 }
            };

            // The last four rows carry only the reset value 16 and zero goals.
            levelStats = new int[][] {
                    { 17, 0, 1, 0, 1, 0, 0, 5 },
                    { 16, 2000, 2, 0, 0, 0, 0, 2 },
                    { 16, 3500, 3, 0, 0, 0, 0, 3 },
                    { 80, 4000, 1, 2, 0, 0, 0, 1 },
                    { 1, 5000, 0, 0, 0, 5, 0, 0 },
                    { 16, 6000, 4, 0, 0, 0, 0, 4 },
                    { 48, 6500, 1, 3, 0, 0, 0, 1 },
                    { 16, 7000, 6, 0, 0, 0, 0, 6 },
                    { 1, 7500, 0, 0, 0, 3, 1, 0 },
                    { 17, 8000, 3, 0, 0, 0, 2, 6 },
                    { 32, 9000, 2, 5, 0, 0, 0, 2 },
                    { 81, 10000, 1, 2, 0, 0, 1, 1 },
                    { 1, 11000, 0, 0, 0, 6, 2, 0 },
                    { 16, 12000, 7, 0, 0, 0, 0, 7 },
                    { 64, 12500, 1, 3, 0, 0, 0, 1 },
                    { 4, 13000, 1, 2, 0, 0, 0, 1 },
                    { 17, 13500, 2, 0, 0, 4, 1, 8 },
                    { 8, 14000, 1, 2, 0, 0, 0, 1 },
                    { 17, 15000, 7, 0, 0, 0, 3, 7 },
                    { 16, 0, 0, 0, 0, 0, 0, 0 }, { 16, 0, 0, 0, 0, 0, 0, 0 },
                    { 16, 0, 0, 0, 0, 0, 0, 0 }, { 16, 0, 0, 0, 0, 0, 0, 0 }
            };

            slotIds = new int[][] { { 1 }, { 2 }, { 3 }, { 4 }, { 5 }, { 6 }, { 7 },
                    { 8 }, { 9 }, { 10 }, { 11 }, { 12 }, { 13 }, { 14 }, { 15 }, { 16 }, { 17 }, { 18 }, { 0 } };

            waveSpawns = new int[][][] {
                    {
                            { 10, 3, 1 }, { 14, 4, 1 }, { 2, 3, 1 }, { 2, 4, 0 },
                            { 7, 5, 1 }, { 5, 4, 1 }
                    },
                    {
                            { 26, 2, 2 }, { 19, 5, 0 }, { 13, 4, 0 }, { 2, 3, 0 },
                            { 2, 5, 0 }, { 7, 4, 0 }, { 7, 3, 0 }, { 7, 5, 0 }
                    },
                    {
                            { 28, 1, 3 }, { 14, 6, 0 }, { 2, 5, 0 }, { 15, 4, 0 }, { 15, 4, 0 },
                            { 12, 5, 0 }, { 12, 4, 0 }, { 12, 2, 0 }
                    },
                    {
                            { 27, 2, 1 }, { 7, 6, 0 }, { 15, 5, 0 }, { 13, 4, 0 },
                            { 7, 4, 0 }, { 12, 5, 0 }, { 12, 6, 0 }
                    },
                    {
                            { 15, 6, 0 }, { 14, 5, 0 }, { 12, 4, 0 }, { 12, 5, 0 },
                            { 14, 3, 0 }, { 2, 6, 0 }, { 2, 4, 0 }, { 2, 5, 0 }
                    },
                    {
                            { 29, 3, 4 }, { 11, 4, 0 }, { 9, 5, 0 }, { 13, 4, 0 },
                            { 13, 4, 0 }, { 5, 5, 0 }, { 5, 6, 0 }, { 5, 4, 0 }
                    },
                    {
                            { 22, 4, 1 }, { 13, 4, 0 }, { 15, 5, 0 }, { 12, 5, 0 },
                            { 12, 6, 0 }, { 12, 4, 0 }, { 7, 5, 0 }, { 7, 4, 0 }
                    },
                    {
                            { 30, 2, 6 }, { 9, 4, 0 }, { 11, 5, 0 }, { 24, 5, 0 },
                            { 24, 6, 0 }, { 24, 4, 0 }, { 5, 5, 0 }, { 5, 4, 0 }
                    },
                    {
                            { 8, 6, 0 }, { 11, 5, 0 }, { 8, 4, 0 }, { 9, 4, 0 },
                            { 24, 6, 0 }, { 24, 4, 0 }
                    },
                    {
                            { 31, 2, 3 }, { 18, 3, 3 }, { 20, 5, 0 }, { 4, 4, 0 },
                            { 4, 4, 0 }, { 24, 6, 0 }, { 24, 4, 0 }
                    },
                    {
                            { 14, 6, 0 }, { 14, 4, 0 }, { 15, 5, 0 }, { 15, 4, 0 },
                            { 2, 4, 0 }, { 2, 5, 0 }, { 2, 6, 0 }, { 12, 6, 0 }, { 12, 4, 0 }, { 12, 5, 0 }, { 5, 5, 0 }
                    },
                    {
                            { 32, 4, 1 }, { 18, 3, 0 }, { 18, 4, 0 }, { 17, 5, 0 },
                            { 20, 4, 0 }, { 21, 3, 0 }, { 21, 5, 0 }, { 21, 4, 0 }
                    },
                    {
                            { 17, 3, 0 }, { 17, 4, 0 }, { 21, 5, 0 }, { 21, 4, 0 }, { 21, 4, 0 },
                            { 20, 3, 0 }, { 8, 5, 0 }, { 20, 4, 0 }
                    },
                    {
                            { 33, 2, 7 }, { 16, 3, 0 }, { 18, 4, 0 }, { 21, 5, 0 },
                            { 21, 4, 0 }, { 21, 4, 0 }, { 16, 3, 0 }, { 4, 5, 0 }, { 4, 4, 0 }
                    },
                    {
                            { 8, 3, 0 }, { 8, 3, 0 }, { 17, 4, 0 }, { 17, 3, 0 }, { 21, 5, 0 },
                            { 21, 4, 0 }, { 16, 5, 0 }, { 20, 5, 0 }, { 20, 4, 0 }
                    },
                    {
                            { 34, 10, 2 }, { 6, 3, 0 }, { 6, 5, 0 }, { 16, 3, 0 }, { 17, 3, 0 },
                            { 4, 4, 0 }, { 4, 5, 0 }, { 4, 4, 0 }
                    },
                    {
                            { 6, 4, 2 }, { 6, 2, 0 }, { 18, 5, 2 }, { 3, 6, 2 }, { 3, 4, 0 },
                            { 3, 5, 0 }, { 16, 4, 2 }, { 16, 2, 0 }
                    },
                    {
                            { 1, 4, 1 }, { 3, 6, 1 }, { 23, 5, 0 }, { 6, 4, 0 }, { 1, 2, 0 },
                            { 3, 4, 0 }, { 3, 5, 0 }, { 23, 4, 0 }
                    },
                    {
                            { 35, 4, 7 }, { 1, 4, 0 }, { 1, 2, 0 }, { 6, 4, 0 }, { 3, 6, 0 },
                            { 3, 4, 0 }, { 3, 5, 0 }, { 6, 4, 0 }, { 16, 4, 0 }
                    },
                    {
                            { 1, 4, 0 }, { 6, 5, 0 }, { 10, 4, 0 }, { 7, 6, 0 }, { 7, 6, 0 },
                            { 1, 4, 0 }, { 11, 4, 0 }, { 17, 5, 0 }, { 24, 6, 0 },
                            { 24, 4, 0 }, { 24, 4, 0 }
                    },
                    {
                            { 9, 6, 0 }, { 20, 4, 0 }, { 14, 6, 0 }, { 16, 6, 0 },
                            { 20, 6, 0 }, { 12, 4, 0 }, { 3, 4, 0 }, { 3, 5, 0 }, { 12, 6, 0 }, { 3, 4, 0 }, { 3, 5, 0 }
                    },
                    {
                            { 8, 6, 0 }, { 13, 3, 0 }, { 13, 4, 0 }, { 18, 5, 0 },
                            { 18, 4, 0 }, { 23, 3, 0 }, { 23, 5, 0 }, { 2, 4, 0 }, { 2, 5, 0 }
                    },
                    {
                            { 1, 5, 1 }, { 21, 3, 0 }, { 21, 4, 0 }, { 19, 5, 0 },
                            { 15, 4, 0 }, { 4, 6, 0 }, { 4, 4, 0 }, { 5, 4, 0 }, { 5, 3, 0 }
                    }
            };
	}

	protected MissionTable() {
	}

	public static void load() {
		// Without a saved record, defaults are built and saved right away, so the next load takes
		// the else branch.
		if (!Fish.recordExists("land")) {
			for (int i = 0; i < 19; i++) {
				levelStatus[i] = 0;
			}
			for (int i = 0; i < 19; i++) {
				levelTarget[i] = -1;
			}
			// Row 0 starts as 2 with target 0; rows 15 to 18 start as 1 with target i + 4, so row
			// 15 gets 19 and row 18 gets 22. Every other row stays at status 0 and target -1.
			levelStatus[0] = 2;
			levelTarget[0] = 0;
			for (int i = 15; i < 19; i++) {
				levelStatus[i] = 1;
				levelTarget[i] = i + 4;
			}
			MissionTable.save();
		} else {

			final ByteArrayInputStream byteStream = new ByteArrayInputStream(
					Fish.readRecord("land"));
			final DataInputStream dataStream = new DataInputStream(byteStream);

			System.out.println("LOAD MISSION");

			try {
				// Status ints come first, then target ints, matching save. A record shorter than
				// 152 bytes makes readInt throw EOFException, which the catch handles; rows read
				// before that keep their new values and the rest keep their old ones.
				for (int i = 0; i < 19; i++) {
					levelStatus[i] = dataStream.readInt();
				}
				for (int i = 0; i < 19; i++) {
					levelTarget[i] = dataStream.readInt();
				}
				byteStream.close();
				dataStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void save() {
		// Writes 19 status ints then 19 target ints, each as 4 big-endian bytes, so the buffer is
		// 152 bytes.
		System.out.println("WRITE MISSION");

		final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		final DataOutputStream dataStream = new DataOutputStream(byteStream);

		try {
			for (int i = 0; i < 19; i++) {
				dataStream.writeInt(levelStatus[i]);
			}
			for (int i = 0; i < 19; i++) {
				dataStream.writeInt(levelTarget[i]);
			}
			byteStream.flush();
			dataStream.flush();
			// The buffer is taken after both flushes, so it holds every int written above.
			final byte writeBuffer[] = byteStream.toByteArray();
			dataStream.close();
			byteStream.close();
			// The whole buffer is passed, from offset 0 to its full length.
			Fish.writeRecord("land", writeBuffer, 0, writeBuffer.length);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * There is no bounds check here: an index outside 0 to 22 throws
	 * ArrayIndexOutOfBoundsException, unlike getMissionId and getLevelId.
	 */
	public static int getSceneId(final int i) {
		return missionInfo[i][2];
	}

	public static boolean isForestTileset(final int i) {
		// Only the value 1 counts. Row 0, {0,1,0,0}, gives false and row 1, {1,2,1,1}, gives true;
		// an out-of-range index throws.
		if (missionInfo[i][3] == 1) {
			return true;
		} else {
			return false;
		}
	}

	// INJECTS INTO PURCHASE-STATE
	public static void applyLevelStats(final int i) {
		// reset runs first because the loop below only adds to goalShotsPerFish; anything already
		// in a slot stays in the sum.
		PurchaseState.reset(levelStats[i][0]);
		// These fields are overwritten after reset, not summed. Row 1, {16,2000,2,0,0,0,0,2},
		// gives goalScore 2000, goalPhotos 2 and zero chests and coins.
		PurchaseState.goalScore = levelStats[i][1];
		PurchaseState.goalPhotos = levelStats[i][7];
		PurchaseState.goalFishPerPhoto = levelStats[i][3];
		PurchaseState.goalChests = levelStats[i][4];
		PurchaseState.goalCoins[0] = levelStats[i][5];
		PurchaseState.goalCoins[1] = levelStats[i][6];
		// Each wave entry adds its third value to the slot named by its first value. For index 0,
		// slot 2 gets 1 from {2,3,1} plus 0 from {2,4,0}, giving 1. First values reach 35, so
		// goalShotsPerFish needs at least 36 entries.
		for (int j = 0; j < waveSpawns[i].length; j++) {
			PurchaseState.goalShotsPerFish[waveSpawns[i][j][0]] += waveSpawns[i][j][2];
		}
		// start runs only after every goal is set. i must be 0 to 22, since levelStats and
		// waveSpawns both have 23 rows, and a larger index throws before start is reached.
		PurchaseState.start();
	}

	/**
	 * Returns the table's own inner array, so a caller that writes into it changes what later
	 * calls see.
	 */
	public static int[] getSlotIds(final int i) {

		try {
			// Any index outside 0 to 18, negative ones included, lands in the catch and yields
			// null instead of throwing.
			return slotIds[i];
		} catch (ArrayIndexOutOfBoundsException ex) {
			// INVALID ID
			return null;
		}

	}

	public static int getMissionId(final int i) {
		try {
			// Indexes outside 0 to 22 yield -1. Row 9 yields 9 and row 17 yields 14, so the value
			// need not equal the index.
			return missionInfo[i][0];
		} catch (ArrayIndexOutOfBoundsException ex) {
			return -1;
		}
	}

	public static int getLevelId(final int i) {
		try {
			// Uses the same -1 fallback as getMissionId. Column 1 values run from 1 to 7, and rows
			// 19 to 22 give 4, 5, 6 and 7.
			return missionInfo[i][1];
		} catch (ArrayIndexOutOfBoundsException ex) {
			return -1;
		}
	}
}
