/*
 * Writes an event message in the layout the decoder reads: NUL-ended scheme and value, then
 * duration and id as 64-bit big-endian longs, then the raw message data.
 */
package metadata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class EventMessageEncoder {
	private final ByteArrayOutputStream byteArrayOutputStream;

	private final DataOutputStream dataOutputStream;

	public EventMessageEncoder() {
		// The same stream pair is reset and reused on every encode call, so calls must not
		// overlap.
		this.byteArrayOutputStream = new ByteArrayOutputStream(512);
		this.dataOutputStream = new DataOutputStream(this.byteArrayOutputStream);
	}

	// Writes the string followed by a zero byte.
	private static void writeNullTerminatedString(DataOutputStream stream,
			String s) throws IOException {
		// writeBytes keeps only the low byte of each char.
		stream.writeBytes(s);
		stream.writeByte(0);
	}

	public byte[] encode(EventMessage eventMessage) {
		this.byteArrayOutputStream.reset();
		try {
			writeNullTerminatedString(this.dataOutputStream, eventMessage.scheme);
			String value = eventMessage.value;
			// A null value is written as an empty string, so decoding gives "" rather than null.
			if (value == null) {
				value = "";
			}
			writeNullTerminatedString(this.dataOutputStream, value);
			this.dataOutputStream.writeLong(eventMessage.duration);
			this.dataOutputStream.writeLong(eventMessage.id);
			this.dataOutputStream.write(eventMessage.messageData);
			this.dataOutputStream.flush();
			return this.byteArrayOutputStream.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
