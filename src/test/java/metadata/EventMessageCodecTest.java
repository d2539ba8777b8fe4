/*
 * Tests that EventMessageEncoder and EventMessageDecoder round-trip an event message: scheme,
 * value, duration, id and data. The second test checks that a null value is encoded as an empty
 * string, that a reused encoder leaves nothing from an earlier message, and that the decoder stops
 * at the buffer's limit.
 */
package metadata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;

import media.InputBuffer;
import media.Metadata;

import org.junit.Test;

public class EventMessageCodecTest {

    /**
     * Fails unless the metadata holds exactly one entry.
     */
    private static EventMessage decode(ByteBuffer buffer) {
        Metadata metadata = new EventMessageDecoder().decode(new InputBuffer(buffer));
        assertEquals(1, metadata.length());
        return (EventMessage) metadata.get(0);
    }

    @Test
    public void encodedMessageDecodesBack() {
        byte[] bytes = new EventMessageEncoder().encode(
                new EventMessage("urn:test", "v1", 3000L, 0x0102030405060708L, new byte[] {9, 8, 7}));
        EventMessage decoded = decode(ByteBuffer.wrap(bytes));
        assertEquals("urn:test", decoded.scheme);
        assertEquals("v1", decoded.value);
        assertEquals(3000L, decoded.duration);
        assertEquals(0x0102030405060708L, decoded.id);
        assertArrayEquals(new byte[] {9, 8, 7}, decoded.messageData);
    }

    @Test
    public void nullValueIsEmptyAndEncoderIsReusedAndDecoderStopsAtLimit() {
        EventMessageEncoder encoder = new EventMessageEncoder();
        encoder.encode(new EventMessage("long-scheme-first", "x", 1, 1, new byte[40]));
        byte[] bytes = encoder.encode(new EventMessage("ab", null, 0, 0, new byte[] {1, 2, 3}));
        // "ab" plus terminator (3), the empty value's terminator (1), duration (8), id (8) and
        // data (3) sum to 23; bytes from the larger first message would make it longer.
        assertEquals(23, bytes.length);
        assertArrayEquals(new byte[] {'a', 'b', 0, 0}, java.util.Arrays.copyOf(bytes, 4));

        ByteBuffer larger = ByteBuffer.allocate(64);
        larger.put(bytes).put(new byte[] {5, 5, 5}).flip();
        // The three 5s lie past the limit, so the data must come out as {1, 2, 3} alone.
        larger.limit(bytes.length);
        EventMessage decoded = decode(larger);
        assertEquals("ab", decoded.scheme);
        assertEquals("", decoded.value);
        assertArrayEquals(new byte[] {1, 2, 3}, decoded.messageData);
    }
}
