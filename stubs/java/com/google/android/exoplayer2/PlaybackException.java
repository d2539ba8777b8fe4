// Stand-in for the video player library's playback error type (not served).
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    private static final long serialVersionUID = 1L;

    public PlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
