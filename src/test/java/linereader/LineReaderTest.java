/*
 * Tests LineReader, which splits bytes from an InputStream into lines through a buffer of a given
 * capacity. Lines end at LF or CRLF, and a lone CR stays in the line. A line left without a
 * terminator at the end of input is reported as EOFException, and isEndOfStream separates that
 * case from a clean end. The last test covers closing twice and the constructor's rejected
 * arguments.
 */
package linereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class LineReaderTest {

    private static LineReader reader(String text, int capacity) {
        // US-ASCII gives one byte per character, so the capacity counts characters of the text.
        return new LineReader(new ByteArrayInputStream(text.getBytes(StandardCharsets.US_ASCII)),
                capacity, Charsets.SUPPORTED);
    }

    @Test
    public void readsLinesEndedByLfOrCrlf() throws IOException {
        LineReader reader = reader("one\ntwo\r\n\r\nthr\ree\n", 8192);
        assertEquals("one", reader.readLine());
        assertEquals("two", reader.readLine());
        assertEquals("", reader.readLine());
        // The lone CR between "thr" and "ee" is not a terminator and stays in the line.
        assertEquals("thr\ree", reader.readLine());
        assertThrows(EOFException.class, reader::readLine);
        // Expected false where the input ended right after a terminator, unlike the partial line
        // in the next test.
        assertFalse(reader.isEndOfStream());
    }

    @Test
    public void linesAcrossBufferRefills() throws IOException {
        // Capacity 4: "abc\r" | "\ndef" | "ghij" | "kl\nx" | "y\r\nz"
        LineReader reader = reader("abc\r\ndefghijkl\nxy\r\nz", 4);
        // The CRLF split across the first two buffers still yields "abc", and "defghijkl" spans
        // three buffers, so a line may be longer than the capacity.
        assertEquals("abc", reader.readLine());
        assertEquals("defghijkl", reader.readLine());
        assertEquals("xy", reader.readLine());
        // The last line has no terminator: end of stream is reported instead of the partial line.
        assertThrows(EOFException.class, reader::readLine);
        assertTrue(reader.isEndOfStream());
    }

    @Test
    public void closedReaderAndRefusedArguments() throws IOException {
        // An array, so the anonymous stream can count closes.
        int[] closes = {0};
        InputStream in = new ByteArrayInputStream(new byte[] {'a', '\n'}) {
            @Override
            public void close() {
                closes[0]++;
            }
        };
        LineReader reader = new LineReader(in, Charsets.SUPPORTED);
        reader.close();
        reader.close();
        // The second close must not reach the stream again.
        assertEquals(1, closes[0]);
        IOException e = assertThrows(IOException.class, reader::readLine);
        assertEquals("LineReader is closed", e.getMessage());

        // The test expects UTF-8 to be refused as a charset, and a capacity of 0 to be refused as
        // well.
        assertThrows(IllegalArgumentException.class, () -> new LineReader(in, StandardCharsets.UTF_8));
        assertThrows(IllegalArgumentException.class, () -> new LineReader(in, 0, Charsets.SUPPORTED));
        assertThrows(NullPointerException.class, () -> new LineReader(in, null));
        assertThrows(NullPointerException.class, () -> new LineReader(null, Charsets.SUPPORTED));
    }
}
