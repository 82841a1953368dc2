/*
 * Integer math helpers: a static initializer fills fixed-point sine and cosine tables at 5-degree
 * and 1-degree steps, and integerSqrt returns the integer square root of a long using Newton's
 * method followed by a downward correction. The tables are local variables of the initializer.
 * integerSqrt works on its argument alone and keeps no state between calls.
 */
package unnamed;

public final class MathUtil {

    static {
        // Fixed-point sine and cosine tables scaled by 10000
        int[] sin = new int[37];
        // sin has 37 entries at 5-degree steps from 0 to 180 degrees, so index i is i * 5 degrees;
        // index 9, 45 degrees, holds 7071. Indexes 0 and 36 are never assigned and keep Java's
        // default 0, the sine of 0 and 180 degrees.
        sin[1] = 871;
        sin[2] = 1736;
        sin[3] = 2588;
        sin[4] = 3420;
        sin[5] = 4226;
        sin[6] = 4999;
        sin[7] = 5735;
        sin[8] = 6427;
        sin[9] = 7071;
        sin[10] = 7660;
        sin[11] = 8191;
        sin[12] = 8660;
        sin[13] = 9063;
        sin[14] = 9396;
        sin[15] = 9659;
        sin[16] = 9848;
        sin[17] = 9961;
        // Index 18, 90 degrees, is the peak; past it the values fall back toward zero in reverse
        // order.
        sin[18] = 10000;
        sin[19] = 9961;
        sin[20] = 9848;
        sin[21] = 9659;
        sin[22] = 9396;
        sin[23] = 9063;
        sin[24] = 8660;
        sin[25] = 8191;
        sin[26] = 7660;
        sin[27] = 7071;
        sin[28] = 6427;
        sin[29] = 5735;
        sin[30] = 5000;
        sin[31] = 4226;
        sin[32] = 3420;
        sin[33] = 2588;
        sin[34] = 1736;
        sin[35] = 871;
        // cos uses the same 5-degree indexing and runs from 10000 at index 0 to -10000 at index
        // 36, which is 180 degrees.
        int[] cos = new int[37];
        cos[0] = 10000;
        cos[1] = 9961;
        cos[2] = 9848;
        cos[3] = 9659;
        cos[4] = 9396;
        cos[5] = 9063;
        cos[6] = 8660;
        cos[7] = 8191;
        cos[8] = 7660;
        cos[9] = 7071;
        cos[10] = 6427;
        cos[11] = 5735;
        cos[12] = 5000;
        cos[13] = 4226;
        cos[14] = 3420;
        cos[15] = 2588;
        cos[16] = 1736;
        cos[17] = 871;
        // Index 18 is skipped, so it keeps Java's default 0 for 90 degrees; from index 19 on the
        // values are negative because cosine is negative past 90 degrees.
        cos[19] = -871;
        cos[20] = -1736;
        cos[21] = -2588;
        cos[22] = -3420;
        cos[23] = -4226;
        cos[24] = -4999;
        cos[25] = -5735;
        cos[26] = -6427;
        cos[27] = -7071;
        cos[28] = -7660;
        cos[29] = -8191;
        cos[30] = -8660;
        cos[31] = -9063;
        cos[32] = -9396;
        cos[33] = -9659;
        cos[34] = -9848;
        cos[35] = -9961;
        cos[36] = -10000;
        // sinFine has 181 entries at 1-degree steps from 0 to 180 degrees, so index 45 holds 7071;
        // index 0 is not assigned and stays 0.
        int[] sinFine = new int[181];
        sinFine[1] = 174;
        sinFine[2] = 348;
        sinFine[3] = 523;
        sinFine[4] = 697;
        sinFine[5] = 871;
        sinFine[6] = 1045;
        sinFine[7] = 1218;
        sinFine[8] = 1391;
        sinFine[9] = 1564;
        sinFine[10] = 1736;
        sinFine[11] = 1908;
        sinFine[12] = 2079;
        sinFine[13] = 2249;
        sinFine[14] = 2419;
        sinFine[15] = 2588;
        sinFine[16] = 2756;
        sinFine[17] = 2923;
        sinFine[18] = 3090;
        sinFine[19] = 3255;
        sinFine[20] = 3420;
        sinFine[21] = 3583;
        sinFine[22] = 3746;
        sinFine[23] = 3907;
        sinFine[24] = 4067;
        sinFine[25] = 4226;
        sinFine[26] = 4383;
        sinFine[27] = 4539;
        sinFine[28] = 4694;
        sinFine[29] = 4848;
        sinFine[30] = 4999;
        sinFine[31] = 5150;
        sinFine[32] = 5299;
        sinFine[33] = 5446;
        sinFine[34] = 5591;
        sinFine[35] = 5735;
        sinFine[36] = 5877;
        sinFine[37] = 6018;
        sinFine[38] = 6156;
        sinFine[39] = 6293;
        sinFine[40] = 6427;
        sinFine[41] = 6560;
        sinFine[42] = 6691;
        sinFine[43] = 6819;
        sinFine[44] = 6946;
        sinFine[45] = 7071;
        sinFine[46] = 7193;
        sinFine[47] = 7313;
        sinFine[48] = 7431;
        sinFine[49] = 7547;
        sinFine[50] = 7660;
        sinFine[51] = 7771;
        sinFine[52] = 7880;
        sinFine[53] = 7986;
        sinFine[54] = 8090;
        sinFine[55] = 8191;
        sinFine[56] = 8290;
        sinFine[57] = 8386;
        sinFine[58] = 8480;
        sinFine[59] = 8571;
        sinFine[60] = 8660;
        sinFine[61] = 8746;
        sinFine[62] = 8829;
        sinFine[63] = 8910;
        sinFine[64] = 8987;
        sinFine[65] = 9063;
        sinFine[66] = 9135;
        sinFine[67] = 9205;
        sinFine[68] = 9271;
        sinFine[69] = 9335;
        sinFine[70] = 9396;
        sinFine[71] = 9455;
        sinFine[72] = 9510;
        sinFine[73] = 9563;
        sinFine[74] = 9612;
        sinFine[75] = 9659;
        sinFine[76] = 9702;
        sinFine[77] = 9743;
        sinFine[78] = 9781;
        sinFine[79] = 9816;
        sinFine[80] = 9848;
        sinFine[81] = 9876;
        sinFine[82] = 9902;
        sinFine[83] = 9925;
        sinFine[84] = 9945;
        sinFine[85] = 9961;
        sinFine[86] = 9975;
        sinFine[87] = 9986;
        sinFine[88] = 9993;
        sinFine[89] = 9998;
        // The peak is at 90 degrees, and the entries after it retrace the earlier ones downward.
        sinFine[90] = 10000;
        sinFine[91] = 9998;
        sinFine[92] = 9993;
        sinFine[93] = 9986;
        sinFine[94] = 9975;
        sinFine[95] = 9961;
        sinFine[96] = 9945;
        sinFine[97] = 9925;
        sinFine[98] = 9902;
        sinFine[99] = 9876;
        sinFine[100] = 9848;
        sinFine[101] = 9816;
        sinFine[102] = 9781;
        sinFine[103] = 9743;
        sinFine[104] = 9702;
        sinFine[105] = 9659;
        sinFine[106] = 9612;
        sinFine[107] = 9563;
        sinFine[108] = 9510;
        sinFine[109] = 9455;
        sinFine[110] = 9396;
        sinFine[111] = 9335;
        sinFine[112] = 9271;
        sinFine[113] = 9205;
        sinFine[114] = 9135;
        sinFine[115] = 9063;
        sinFine[116] = 8987;
        sinFine[117] = 8910;
        sinFine[118] = 8829;
        sinFine[119] = 8746;
        sinFine[120] = 8660;
        sinFine[121] = 8571;
        sinFine[122] = 8480;
        sinFine[123] = 8386;
        sinFine[124] = 8290;
        sinFine[125] = 8191;
        sinFine[126] = 8090;
        sinFine[127] = 7986;
        sinFine[128] = 7880;
        sinFine[129] = 7771;
        sinFine[130] = 7660;
        sinFine[131] = 7547;
        sinFine[132] = 7431;
        sinFine[133] = 7313;
        sinFine[134] = 7193;
        sinFine[135] = 7071;
        sinFine[136] = 6946;
        sinFine[137] = 6819;
        sinFine[138] = 6691;
        sinFine[139] = 6560;
        sinFine[140] = 6427;
        sinFine[141] = 6293;
        sinFine[142] = 6156;
        sinFine[143] = 6018;
        sinFine[144] = 5877;
        sinFine[145] = 5735;
        sinFine[146] = 5591;
        sinFine[147] = 5446;
        sinFine[148] = 5299;
        sinFine[149] = 5150;
        sinFine[150] = 4999;
        sinFine[151] = 4848;
        sinFine[152] = 4694;
        sinFine[153] = 4539;
        sinFine[154] = 4383;
        sinFine[155] = 4226;
        sinFine[156] = 4067;
        sinFine[157] = 3907;
        sinFine[158] = 3746;
        sinFine[159] = 3583;
        sinFine[160] = 3420;
        sinFine[161] = 3255;
        sinFine[162] = 3090;
        sinFine[163] = 2923;
        sinFine[164] = 2756;
        sinFine[165] = 2588;
        sinFine[166] = 2419;
        sinFine[167] = 2249;
        sinFine[168] = 2079;
        sinFine[169] = 1908;
        sinFine[170] = 1736;
        sinFine[171] = 1564;
        sinFine[172] = 1391;
        sinFine[173] = 1218;
        sinFine[174] = 1045;
        sinFine[175] = 871;
        sinFine[176] = 697;
        sinFine[177] = 523;
        sinFine[178] = 348;
        sinFine[179] = 174;
        sinFine[180] = 1;
        // cosFine gives all 181 values, for 0 to 180 degrees in 1-degree steps, as an array
        // literal running from 10000 down to -10000 and turning negative after index 90.
        int[] cosFine = new int[]{10000, 9998, 9993, 9986, 9975, 9961, 9945, 9925, 9902, 9876, 9848, 9816, 9781, 9743, 9702, 9659, 9612, 9563, 9510, 9455, 9396, 9335, 9271, 9205, 9135, 9063, 8987, 8910, 8829, 8746, 8660, 8571, 8480, 8386, 8290, 8191, 8090, 7986, 7880, 7771, 7660, 7547, 7431, 7313, 7193, 7071, 6946, 6819, 6691, 6560, 6427, 6293, 6156, 6018, 5877, 5735, 5591, 5446, 5299, 5150, 5000, 4848, 4694, 4539, 4383, 4226, 4067, 3907, 3746, 3583, 3420, 3255, 3090, 2923, 2756, 2588, 2419, 2249, 2079, 1908, 1736, 1564, 1391, 1218, 1045, 871, 697, 523, 348, 174, 6, -174, -348, -523, -697, -871, -1045, -1218, -1391, -1564, -1736, -1908, -2079, -2249, -2419, -2588, -2756, -2923, -3090, -3255, -3420, -3583, -3746, -3907, -4067, -4226, -4383, -4539, -4694, -4848, -4999, -5150, -5299, -5446, -5591, -5735, -5877, -6018, -6156, -6293, -6427, -6560, -6691, -6819, -6946, -7071, -7193, -7313, -7431, -7547, -7660, -7771, -7880, -7986, -8090, -8191, -8290, -8386, -8480, -8571, -8660, -8746, -8829, -8910, -8987, -9063, -9135, -9205, -9271, -9335, -9396, -9455, -9510, -9563, -9612, -9659, -9702, -9743, -9781, -9816, -9848, -9876, -9902, -9925, -9945, -9961, -9975, -9986, -9993, -9998, -10000};
    }

    /**
     * Newton iteration for floor(sqrt(value)). For value 10 the estimates go 5, 3, 3, and the
     * result is 3. Values 0 and 1 skip the loop and return themselves.
     */
    public static long integerSqrt(long value) {

        // x_prev starts at 1 so the first loop test compares the first estimate with 1. For values
        // 0 to 3 the first estimate is 0, 1, 1 or 2, never more than 1 away from 1, so the loop
        // does not run.
        long x_prev = 1;

        // The starting estimate is (value + 1) / 2, computed by a shift, and it is never below the
        // floor root for non-negative values.
        long x_next = (value + 1) >> 1;

        // Stopping once two estimates differ by at most 1 ends integer Newton steps that could
        // otherwise swing between two neighbouring values. Value 8 goes 4 then 3 and stops there,
        // one above the floor root.
        while (Math.abs(x_next - x_prev) > 1) {

            x_prev = x_next;

            // Each step averages the estimate with value / estimate. For values of 4 and up the
            // estimate starts at 2 or more, and the iterates never fall below the floor root, so
            // the divisor is never 0.
            x_next = (x_next + value / x_next) >> 1;

        }

        // This brings an overshoot down to the floor value: value 3 starts at estimate 2, and 4 >
        // 3 gives 1.
        while (x_next * x_next > value)

            x_next--;

        // At this point x_next * x_next <= value, and because no estimate went below the floor
        // root the result is exactly floor(sqrt(value)); 8 gives 2.
        return x_next;

    }

}
