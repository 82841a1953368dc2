package unnamed;

/**
 * MD5 of a string's bytes, computed in an Md5Context. PhotoData ends each photo code with the
 * last characters of its hex text, so the server can check the code it receives.
 */
final class Checksum {
    private static final int[] shifts = { 7, 12, 17, 22, 5, 9, 14, 20, 4, 11, 16, 23, 6, 10, 15, 21 };

    /** The 64 MD5 round constants, one per step. */
    private static final int[] constants = {
            0xd76aa478, 0xe8c7b756, 0x242070db, 0xc1bdceee,
            0xf57c0faf, 0x4787c62a, 0xa8304613, 0xfd469501,
            0x698098d8, 0x8b44f7af, 0xffff5bb1, 0x895cd7be,
            0x6b901122, 0xfd987193, 0xa679438e, 0x49b40821,
            0xf61e2562, 0xc040b340, 0x265e5a51, 0xe9b6c7aa,
            0xd62f105d, 0x02441453, 0xd8a1e681, 0xe7d3fbc8,
            0x21e1cde6, 0xc33707d6, 0xf4d50d87, 0x455a14ed,
            0xa9e3e905, 0xfcefa3f8, 0x676f02d9, 0x8d2a4c8a,
            0xfffa3942, 0x8771f681, 0x6d9d6122, 0xfde5380c,
            0xa4beea44, 0x4bdecfa9, 0xf6bb4b60, 0xbebfbc70,
            0x289b7ec6, 0xeaa127fa, 0xd4ef3085, 0x04881d05,
            0xd9d4d039, 0xe6db99e5, 0x1fa27cf8, 0xc4ac5665,
            0xf4292244, 0x432aff97, 0xab9423a7, 0xfc93a039,
            0x655b59c3, 0x8f0ccc92, 0xffeff47d, 0x85845dd1,
            0x6fa87e4f, 0xfe2ce6e0, 0xa3014314, 0x4e0811a1,
            0xf7537e82, 0xbd3af235, 0x2ad7d2bb, 0xeb86d391 };

    private final Md5Context context = new Md5Context();

    private byte[] digest;

    Checksum(String text) {
        byte[] bytes = text.getBytes();
        update(bytes, bytes.length);
    }

    /**
     * Feeds bytes into the 64-byte buffer; every full buffer is one MD5 block.
     */
    private void update(byte[] input, int length) {
        int index = (int) (context.bitCount >>> 3) & 63;
        context.bitCount += (long) length << 3;
        for (int i = 0; i < length; i++) {
            context.buffer[index++] = input[i];
            if (index == 64) {
                transform(context.state, context.buffer);
                index = 0;
            }
        }
    }

    /**
     * The 16 digest bytes. The padding and bit count are added on the first call only, so later
     * calls return the same digest.
     */
    final byte[] digest() {
        if (digest == null) {
            long bits = context.bitCount;
            int index = (int) (bits >>> 3) & 63;
            byte[] padding = new byte[64];
            padding[0] = (byte) 0x80;
            update(padding, index < 56 ? 56 - index : 120 - index);
            byte[] count = new byte[8];
            for (int i = 0; i < count.length; i++) {
                count[i] = (byte) (bits >>> (i << 3));
            }
            update(count, count.length);
            digest = new byte[16];
            for (int i = 0; i < digest.length; i++) {
                digest[i] = (byte) (context.state[i >> 2] >>> ((i & 3) << 3));
            }
        }
        return digest;
    }

    /**
     * Two lower-case hex digits per byte.
     */
    static String toText(byte[] bytes) {
        String digits = "0123456789abcdef";
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            text.append(digits.charAt((bytes[i] >> 4) & 15)).append(digits.charAt(bytes[i] & 15));
        }
        return text.toString();
    }

    /**
     * One MD5 block: four rounds of 16 steps over the little-endian words of the block.
     */
    private static void transform(int[] state, byte[] block) {
        int[] x = new int[16];
        for (int i = 0; i < x.length; i++) {
            x[i] = (block[i << 2] & 255) | ((block[(i << 2) + 1] & 255) << 8) | ((block[(i << 2) + 2] & 255) << 16)
                    | ((block[(i << 2) + 3] & 255) << 24);
        }
        int a = state[0];
        int b = state[1];
        int c = state[2];
        int d = state[3];
        for (int i = 0; i < 64; i++) {
            int f;
            int g;
            switch (i >> 4) {
            case 0:
                f = (b & c) | (~b & d);
                g = i;
                break;
            case 1:
                f = (d & b) | (~d & c);
                g = (5 * i + 1) & 15;
                break;
            case 2:
                f = b ^ c ^ d;
                g = (3 * i + 5) & 15;
                break;
            default:
                f = c ^ (b | ~d);
                g = (7 * i) & 15;
                break;
            }
            int t = a + f + x[g] + constants[i];
            int s = shifts[((i >> 4) << 2) | (i & 3)];
            a = d;
            d = c;
            c = b;
            b += (t << s) | (t >>> (32 - s));
        }
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
    }
}
