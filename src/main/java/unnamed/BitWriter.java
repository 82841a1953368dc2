/*
 * Packs values of given bit widths, most significant bit first, into 6-bit cells and renders each
 * cell as one character of a 64-symbol alphabet. writeBits only ORs bits into cells, so each cell
 * starts at zero and each bit position is written once. getEncoded caches the text until the next
 * write.
 */
package unnamed;

public final class BitWriter {
    
    private static final int[] masks = {0, 1, 3, 7, 15, 31, 63, 127, 255};
    private byte[] buffer;
    private int bitPos;
    private String encoded;
    private boolean dirty;
    
    public BitWriter(int cellCount) {
        // The argument is not used; capacity is fixed at 150 cells, or 900 bits.
        buffer = new byte[150];
        bitPos = 0;
        dirty = false;
        encoded = "";
    }
    
    private static byte mergeBits(byte old, int offset, int writebits, int power) {
        int bits = (writebits & masks[power]) << 6 - offset - power;
        return (byte) (bits | old);
    }
    
    // packs the value into 6-bit groups, most significant bits first
    public final void writeBits(int writebits, int power) {
        int writeLength = 6;
        int startByteIndex = bitPos / writeLength;
        int startBitOffset = bitPos % writeLength;
        int endByteIndex = (bitPos + power - 1) / writeLength;
        int endBitOffset = (bitPos + power - 1) % writeLength;

        if (startByteIndex != endByteIndex) {
            // Worked case: after 5 is written in 4 bits (cell 0 = 010100), writing 3 in 4 bits
            // spans cells 0 and 1. Cell 1 gets the low 2 bits as 110000, and cell 0 gets the
            // remaining 0.
            buffer[endByteIndex] = mergeBits(buffer[endByteIndex], 0, writebits, endBitOffset + 1);
            int rest = writebits >> endBitOffset + 1;
            for (int index = endByteIndex - startByteIndex - 1; index > 0; --index) {
                buffer[startByteIndex + index] = (byte) (rest & masks[writeLength]);
                rest >>= writeLength;
            }
            buffer[startByteIndex] = mergeBits(buffer[startByteIndex], startBitOffset, rest, writeLength - startBitOffset);
        } else {
            buffer[startByteIndex] = mergeBits(buffer[startByteIndex], startBitOffset, writebits, power);
        }
        dirty = true;
        this.bitPos += power;
    }
    
    // each 6-bit group becomes one character
    public final String getEncoded() {
        if (dirty) {
            // Rounds up to whole cells, so 8 bits give 2 cells.
            int byteCount = (bitPos + 5) / 6;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < byteCount; i++) {
                sb.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+-".charAt(buffer[i]));
            }
            encoded = sb.toString();
            dirty = false;
        } return encoded;
    }
}
