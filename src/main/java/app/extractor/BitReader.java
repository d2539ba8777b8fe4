/*
 * Reads values from a byte array bit by bit, taking the least significant bit of each byte first
 * and tracking a byte index plus a bit index inside that byte. readBit and readBits read at the
 * current position, then advance through skipBits, which checks the position after each move.
 */
package app.extractor;

public final class BitReader {

    private final byte[] data;
    private final int limit;

    private int byteOffset;
    private int bitOffset;

    public BitReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    private void checkInvariants() {
        // The position may equal the array length only at bit zero, which means every bit has been
        // consumed.
        boolean valid = byteOffset >= 0 && (byteOffset < limit || (byteOffset == limit && bitOffset == 0));
        com.google.android.exoplayer2.util.Assertions.checkState(valid);
    }

    public int getBitPosition() {
        return byteOffset * 8 + bitOffset;
    }

    public boolean readBit() {
        boolean returnValue = (((data[byteOffset] & 0xFF) >> bitOffset) & 0x01) == 1;
        skipBits(1);
        return returnValue;
    }

    public int readBits(int numBits) {
        int tempByteOffset = byteOffset;

        // Example: with bitOffset 6 and numBits 4, two bits come from the current byte (mask 0xFF
        // >> 6). The next byte is shifted left by 2, and the final mask 0xFFFFFFFF >>> 28 keeps
        // the low 4 bits.
        int bitsLeft = Math.min(numBits, 8 - bitOffset);
        int returnValue = (data[tempByteOffset++] & 0xFF) >> bitOffset;
        returnValue &= 0xFF >> (8 - bitsLeft);
        while (bitsLeft < numBits) {
            returnValue |= (data[tempByteOffset] & 0xFF) << bitsLeft;
            bitsLeft += 8;
            tempByteOffset++;
        }

        // Mask in case more bits were added than requested.
        returnValue &= 0xFFFFFFFF >>> (32 - numBits);

        skipBits(numBits);
        return returnValue;
    }

    public void skipBits(int numBits) {
        int numBytes = numBits / 8;
        byteOffset += numBytes;
        // Example: skipBits(11) from bitOffset 6 adds one byte and makes bitOffset 9, which
        // carries into one more byte with bitOffset 1.
        bitOffset += (numBits - (numBytes * 8));
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }
        checkInvariants();
    }

}
