/*
 * Decodes one event message from a metadata buffer. The layout is a NUL-ended scheme, a NUL-ended
 * value, a 64-bit duration and a 64-bit id, with all remaining bytes taken as message data.
 */
package metadata;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Assertions;

import java.nio.ByteBuffer;
import java.util.Arrays;

import media.BufferDecoder;
import media.InputBuffer;
import media.Metadata;

public final class EventMessageDecoder extends BufferDecoder {
	@Override
	protected Metadata decode(InputBuffer inputBuffer,
			ByteBuffer buffer) {
		// Reads the buffer's backing array up to limit, so the buffer must be array-backed.
		ParsableByteArray data = new ParsableByteArray(buffer.array(),
				buffer.limit());
		return new Metadata(new Metadata.Entry[] { readEventMessage(data) });
	}

	public EventMessage readEventMessage(ParsableByteArray data) {
		String scheme = Assertions.checkNotNull(data.readNullTerminatedString());
		String value = Assertions.checkNotNull(data.readNullTerminatedString());
		long duration = data.readLong();
		long id = data.readLong();
		byte[] messageData = Arrays.copyOfRange(data.getData(),
				data.getPosition(), data.limit());
		return new EventMessage(scheme, value, duration, id, messageData);
	}
}
