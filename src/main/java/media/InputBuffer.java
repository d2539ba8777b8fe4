package media;

import java.nio.ByteBuffer;

/**
 * A buffer of encoded bytes handed to a BufferDecoder.
 */
public class InputBuffer {

    public ByteBuffer data;

    public InputBuffer(ByteBuffer data) {
        this.data = data;
    }
}
