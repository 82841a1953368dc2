/*
 * Static helpers for random numbers that also record the last value drawn, big-endian conversion
 * between int and bytes, and text formatting of times and prices.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public final class MathUtils {
    private static Random random = new Random();
    /**
     * Holds the result of the latest randomBelow or randomInt call.
     */
    public static int lastRandom;

    /**
     * The result lies in 0..upperBound-1; nextInt throws unless upperBound is positive.
     */
    public static final int randomBelow(int upperBound) {
        return lastRandom = random.nextInt(upperBound);
    }

    public static final int randomInt() {
        return lastRandom = random.nextInt();
    }

    /**
     * Most significant byte first: 0x01020304 gives {1, 2, 3, 4}.
     */
    public static final byte[] toBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) (value >>> 0)};
    }

    /**
     * Inverse of toBytes; masking with 255 stops sign extension, so {0, 0, 0, -1} gives 255.
     */
    public static final int fromBytes(byte[] bytes) {
        return ((bytes[0] & 255) << 24) + ((bytes[1] & 255) << 16) + ((bytes[2] & 255) << 8) + (bytes[3] & 255);
    }

    /**
     * Reads four bytes starting at startIdx, so startIdx + 3 must be inside the array.
     */
    public static final int fromBytesAt(byte[] bytes, int startIdx) {
        return ((bytes[startIdx] & 255) << 24) + ((bytes[startIdx + 1] & 255) << 16) + ((bytes[startIdx + 2] & 255) << 8) + (bytes[startIdx + 3] & 255);
    }

    /**
     * Uses the 12-hour HOUR field with no zero padding, and MONTH is zero-based, hence the +1:
     * 14:05 on day 3 of month 3 gives "2:5", then the fixed text, then "3.3." and the year.
     */
    public static final String formatDateTime(long time) {
        Date date = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        StringBuffer buffer = new StringBuffer();
        buffer.append(cal.get(Calendar.HOUR)).append(":");
        buffer.append(cal.get(Calendar.MINUTE)).append(" ng\u00e0y ");
        buffer.append(cal.get(Calendar.DAY_OF_MONTH)).append(".");
        buffer.append(cal.get(Calendar.MONTH) + 1).append(".");
        buffer.append(cal.get(Calendar.YEAR));
        return buffer.toString();
    }

    // Always formats the fixed item price; the argument is not used.
    public static final String formatThousands(int value) {
        // Inserts a dot every three digits from the right, so 50000 becomes 50.000.
        StringBuffer buffer = new StringBuffer(String.valueOf(50000));
        int length = buffer.length();
        while (length > 3) {
            length -= 3;
            buffer.insert(length, '.');
        }
        return buffer.toString();
    }
}
