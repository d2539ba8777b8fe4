// Stand-in for the video player library's ParsableByteArray (not served): a byte array read from a
// position up to a limit, doing its real work for the reads the app uses.
package com.google.android.exoplayer2.util;

import java.nio.charset.StandardCharsets;

public final class ParsableByteArray {
    private final byte[] data;
    private int position;
    private final int limit;

    /** Wraps data; bytes from 0 up to limit are readable. */
    public ParsableByteArray(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** The backing array. */
    public byte[] getData() {
        return data;
    }

    /** The read position. */
    public int getPosition() {
        return position;
    }

    /** The limit. */
    public int limit() {
        return limit;
    }

    /** Reads a big-endian 64-bit value. */
    public long readLong() {
        if (limit - position < 8) {
            throw new IndexOutOfBoundsException("8 bytes needed, " + (limit - position) + " left");
        }
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[position++] & 0xFFL);
        }
        return value;
    }

    /**
     * Reads a UTF-8 string up to a zero byte or the limit; the zero byte is skipped. Returns null
     * when no bytes are left.
     */
    public String readNullTerminatedString() {
        if (position >= limit) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String s = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return s;
    }
}
