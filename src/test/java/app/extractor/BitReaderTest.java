/*
 * Checks BitReader against hand-worked byte values. Bits are taken from the low end of each byte
 * first, and a read may run across a byte boundary. A multi-byte read puts the first byte lowest.
 * Reading or skipping past the last bit throws IllegalStateException.
 */
package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitReaderTest {

    @Test
    public void readsBitsLowFirstWithCarryAcrossBytes() {
        BitReader reader = new BitReader(new byte[] {(byte) 0xAB, (byte) 0xCD});
        assertTrue(reader.readBit());                 // bit 0 of 0xAB
        // 0xAB is 1010 1011. After bit 0, bits 1 to 3 are 1, 0, 1, taken low first, which gives
        // 0b101 = 5.
        assertEquals(0x5, reader.readBits(3));         // bits 1-3 of 0xAB
        assertEquals(0xDA, reader.readBits(8));        // high half of 0xAB, then low half of 0xCD
        assertFalse(reader.readBit());                 // bit 4 of 0xCD
        assertEquals(13, reader.getBitPosition());
        // 0xCD is 1100 1101. Bits 5 to 7 are 0, 1, 1, taken low first, which gives 0b110 = 6 and
        // ends exactly at bit 16.
        assertEquals(0x6, reader.readBits(3));
        assertEquals(16, reader.getBitPosition());

        assertEquals(0x04030201, new BitReader(new byte[] {1, 2, 3, 4}).readBits(32));

        BitReader skipping = new BitReader(new byte[3]);
        skipping.skipBits(6);
        skipping.skipBits(5);
        assertEquals(11, skipping.getBitPosition());
    }

    @Test
    public void refusesToGoPastTheEnd() {
        BitReader reader = new BitReader(new byte[2]);
        reader.skipBits(16);
        assertEquals(16, reader.getBitPosition());
        assertThrows(IllegalStateException.class, () -> new BitReader(new byte[2]).skipBits(17));
        BitReader partial = new BitReader(new byte[1]);
        partial.skipBits(4);
        // After 4 of the 8 bits, a skip of 5 would end at bit 9, one past the end. It throws even
        // though the skip starts in range.
        assertThrows(IllegalStateException.class, () -> partial.skipBits(5));
    }
}
