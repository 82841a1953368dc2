/*
 * Keeps three ranked top-five lists, each pairing a value array with a long array: scores with
 * times, levels with dates, counts with seeds. They are stored in the record named "Best".
 * getInstance builds one shared table, loading the record or, when none exists, writing an
 * all-zero one. insertEntry changes only memory, so save() must follow for a change to last. load
 * and save share one layout: the three int arrays, then the three long arrays, five entries each.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class HighScoreTable {

	private static HighScoreTable instance;

	public int[] scores;
    public int[] counts;
	public int[] levels = new int[5];
	public long[] times;
	public long[] dates;
    public long[] seeds;
	
	/**
	 * The argument is ignored; the next getInstance call builds a fresh table from the stored
	 * record.
	 */
	public static void clearInstance(HighScoreTable table) {
		instance = null;
	}
	
	public static HighScoreTable getInstance() {
        if (instance == null) {
            instance = new HighScoreTable();
        }
        return instance;
    }
	protected HighScoreTable() {
		scores	= new int[5];
		counts = new int[5];
		times = new long[5];
		dates = new long[5];
        seeds = new long[5];
		if (!Fish.recordExists("Best")) {
			for (int i = 0; i < 5; i++) {
				// Java allocates the arrays zeroed, so this repeats that; the save() below is what
				// creates the record.
				scores[i] = levels[i] = counts[i] = 0;
                times[i] = dates[i] = seeds[i] = 0;
			}
			save();
		} else {
			load();
		}
	}

	private void load() {
		ByteArrayInputStream bis = new ByteArrayInputStream(Fish.readRecord("Best"));
		DataInputStream dis = new DataInputStream(bis);
		try {
			// Reads must follow save()'s write order exactly, or values land in the wrong lists.
			for (int i = 0; i < 5; i++) {
				scores[i] = dis.readInt();
			}
			for (int i = 0; i < 5; i++) {
				levels[i] = dis.readInt();
			}
            for (int i = 0; i < 5; i++) {
				counts[i] = dis.readInt();
			}
			for (int i = 0; i < 5; i++) {
				times[i] = dis.readLong();
			}
			for (int i = 0; i < 5; i++) {
				dates[i] = dis.readLong();
			}
            for (int i = 0; i < 5; i++) {
				seeds[i] = dis.readLong();
			}
			bis.close();
			dis.close();
		} catch(IOException ex) {
			// a short or broken record is ignored
		}
	}
	
	public final void save() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		try {
			for (int i = 0; i < 5; i++) {
				dos.writeInt(scores[i]);
			}
			for (int i = 0; i < 5; i++) {
				dos.writeInt(levels[i]);
			}
            for (int i = 0; i < 5; i++) {
				dos.writeInt(counts[i]);
			}
			for (int i = 0; i < 5; i++) {
				dos.writeLong(times[i]);
			}
			for (int i = 0; i < 5; i++) {
				dos.writeLong(dates[i]);
			}
            for (int i = 0; i < 5; i++) {
				dos.writeLong(seeds[i]);
			}
			bos.flush();
			dos.flush();
			byte[] buffer = bos.toByteArray();
			dos.close();
			bos.close();
			Fish.writeRecord("Best", buffer, 0, buffer.length);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	
	
	 /**
	  * Inserts value into the list of category 0, 1 or 2, kept in descending order, with its stamp
	  * in the paired array; any other category does nothing. The scan stops at the first entry not
	  * above value, so ties go ahead of older equal entries: scores {90, 70, 50, 0, 0} with 70
	  * become {90, 70, 70, 50, 0}. A value below all five entries is dropped.
	  */
	 public final void insertEntry(int value, long stamp, int category) {
        switch (category) {
            case 0:
                int pos = 0;
                while (pos < 5 && value < scores[pos]) {
                    pos++;
                }
                if (pos < 5) {
                    // Shifting from the bottom up drops the fifth entry and keeps each pair
                    // together.
                    for (int i = 4; i > pos; i--) {

                        scores[i] = scores[i - 1];
                        times[i] = times[i - 1];
                    }
                    scores[pos] = value;
                    times[pos] = stamp;
                }
                break;
            case 1:
                int index = 0;
                while (index < 5 && value < levels[index]) {
                    index++;
                }
                if (index < 5) {
                    for (int i = 4; i > index; i--) {
                        levels[i] = levels[i - 1];
                        dates[i] = dates[i - 1];
                    }
                    levels[index] = value;
                    dates[index] = stamp;
                }
                break;
            case 2:
                pos = 0;
                while (pos < 5 && value < counts[pos]) {
                    pos++;
                }
                if (pos < 5) {
                    for (int i = 4; i > pos; i--) {
                        counts[i] = counts[i - 1];
                        seeds[i] = seeds[i - 1];
                    }
                    counts[pos] = value;
                    seeds[pos] = stamp;
                }
                break;
            default:

                break;
        }
    }

}
