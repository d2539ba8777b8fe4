package media;

import java.nio.ByteBuffer;

/**
 * Decodes one InputBuffer into Metadata. Subclasses read the buffer's backing array from index 0
 * up to its limit, so the buffer must be array-backed, start at offset 0 and be at position 0.
 */
public abstract class BufferDecoder {

    public Metadata decode(InputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        if (buffer == null) {
            throw new NullPointerException("InputBuffer holds no data");
        }
        if (!buffer.hasArray() || buffer.arrayOffset() != 0 || buffer.position() != 0) {
            throw new IllegalArgumentException("Buffer must be array-backed, at offset 0 and position 0");
        }
        return decode(inputBuffer, buffer);
    }

    protected abstract Metadata decode(InputBuffer inputBuffer, ByteBuffer buffer);
}
