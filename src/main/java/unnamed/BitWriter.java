package unnamed;

/**
 * Packs bits into 6-bit cells, one cell per byte; 150 cells hold 900 bits.
 */
public final class BitWriter {
    
    private static final int[] masks = {0, 1, 3, 7, 15, 31, 63, 127, 255};
    private byte[] buffer;
    private int bitPos;
    private String encoded;
    private boolean dirty;
    
    public BitWriter(int arg0) {
        buffer = new byte[150];
        bitPos = 0;
        dirty = false;
        encoded = "";
    }
    
    /**
     * ORs the low power bits of the value into a cell, starting offset bits below the cell's top
     * bit. With offset 2, power 3 and value 5 this gives 5 << 1 = 001010. Bits are never cleared,
     * so each cell must start at zero.
     */
    private static byte mergeBits(byte old, int offset, int writebits, int power) {
        int i = (writebits & masks[power]) << 6 - offset - power;
        byte returnByte = (byte) (i | old);
        return returnByte;
    }
    
    // packs the value into 6-bit groups, most significant bits first
    public final void writeBits(int writebits, int power) {
        byte[] b = buffer;
        int pos = bitPos;
        int writeLength = 6;
        int writebits2 = writebits;
        int power2 = power;
        byte[] b2 = b;
        int pos2 = pos;
        int startByteIndex = pos2 / writeLength;
        int startBitOffset = pos2 % writeLength;
        int endByteIndex = (pos2 + power2 - 1) / writeLength;
        int endBitOffset = (pos2 + power2 - 1) % writeLength;

        byte[] buffer;
        if (startByteIndex != endByteIndex) {
            b2[endByteIndex] = mergeBits(b2[endByteIndex], 0, writebits2, endBitOffset + 1);
            int i = writebits2 >> endBitOffset + 1;
            for (int index = endByteIndex - startByteIndex - 1; index > 0; --index) {
                b2[startByteIndex + index] = (byte) (i & masks[writeLength]);
                i >>= writeLength;
            }
            b2[startByteIndex] = mergeBits(b2[startByteIndex], startBitOffset, i, writeLength - startBitOffset);
            buffer = b2;
        } else {
            b2[startByteIndex] = mergeBits(b2[startByteIndex], startBitOffset, writebits2, power2);
            buffer = b2;
        }
        this.buffer = buffer;
        dirty = true;
        this.bitPos += power;
    }
    
    // each 6-bit group becomes one character
    public final String getEncoded() {
        if (dirty) {
            byte buf[] = buffer;
            int len = bitPos;
            buf = buffer;
            int byteCount = (len + 5) / 6;
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < byteCount; i++) {
                sb.append("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+-".charAt((int) buf[i]));
            }
            encoded = sb.toString();
            dirty = false;
        } return encoded;
    }
}
