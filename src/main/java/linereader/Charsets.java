package linereader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Charsets {

    /**
     * The one charset LineReader accepts. LineReader splits lines on the bytes 10 and 13 before
     * decoding, which is safe for US-ASCII.
     */
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;

    private Charsets() {
    }
}
