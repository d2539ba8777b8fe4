/*
 * Splits a byte stream into lines ended by LF or CRLF and decodes each line with the given
 * charset. Bytes are kept in a buffer that fillBuf refills. readLine scans from pos to end for an
 * LF. A line that runs past end is collected across refills. Every call locks the wrapped stream,
 * and close nulls the buffer to mark the reader closed.
 */
package linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Buffered reader that returns lines ended by LF or CRLF.
 */
class LineReader implements Closeable {
	private final InputStream in;

	private final Charset charset;

	private byte[] buf;

	private int pos;

	private int end;

	public LineReader(InputStream in, Charset charset) {
		this(in, 8192, charset);
	}

	public LineReader(InputStream in, int capacity, Charset charset) {
		if ((in == null) || (charset == null))
			throw null;
		if (capacity <= 0)
			throw new IllegalArgumentException("capacity <= 0");
		// Only a charset equal to Charsets.SUPPORTED is accepted, so the name-based String
		// constructors below are not expected to fail.
		if (!charset.equals(Charsets.SUPPORTED))
			throw new IllegalArgumentException("Unsupported encoding");
		this.in = in;
		this.charset = charset;
		this.buf = new byte[capacity];
	}

	// Refills the buffer; throws EOFException at the end of the stream.
	private void fillBuf() throws IOException {
		int i = this.in.read(this.buf, 0, this.buf.length);
		if (i == -1)
			throw new EOFException();
		this.pos = 0;
		this.end = i;
	}

	public boolean isEndOfStream() {
		// end becomes -1 only at the spill step in readLine, and it stays -1 when the refill after
		// that hits end of stream.
		return this.end == -1;
	}

	@Override
	public void close() throws IOException {
		synchronized (this.in) {
			if (this.buf != null) {
				this.buf = null;
				this.in.close();
			}
		}
	}

	// Bytes 10 and 13 are '\n' and '\r'.
	public String readLine() throws IOException {
		synchronized (this.in) {
			if (this.buf == null)
				throw new IOException("LineReader is closed");
			if (this.pos >= this.end)
				fillBuf();
			for (int i = this.pos;; i++) {
				if (i != this.end) {
					if (this.buf[i] == 10) {
						// A CR is dropped here only if it is in the same fill as the LF. For
						// example, "ab\r\n" read from pos 0 gives i=3, j=2 and the line "ab".
						int j = (i != this.pos) && (this.buf[(i - 1)] == 13) ? i - 1 : i;
						String line = new String(this.buf, this.pos, j - this.pos, this.charset.name());
						this.pos = (i + 1);
						return line;
					}
				} else {
					// CR and LF can land in different fills, so toString drops one trailing CR.
					// For example, "x\r" followed by a fill that starts with "\n" gives "x".
					ByteArrayOutputStream out = new ByteArrayOutputStream(this.end - this.pos + 80) {
						@Override
						public String toString() {
							int i = this.count;
							if ((i > 0) && (this.buf[(i - 1)] == 13))
								i--;
							try {
								return new String(this.buf, 0, i, LineReader.this.charset.name());
							} catch (UnsupportedEncodingException e) {
								throw new AssertionError(e);
							}
						}
					};

					while (true) {
						out.write(this.buf, this.pos, this.end - this.pos);
						this.end = -1;
						fillBuf();
						for (int j = this.pos;; j++) {
							if (j != this.end) {
								if (this.buf[j] == 10) {
									if (j != this.pos)
										out.write(this.buf, this.pos, j - this.pos);
									this.pos = (j + 1);
									return out.toString();
								}
							}
							else
								break;
						}
					}
				}
			}
		}
	}
}
