// Stand-in for the video player library's player error type (not served).
package com.google.android.exoplayer2;

public class ExoPlaybackException extends PlaybackException {
    private static final long serialVersionUID = 1L;

    public ExoPlaybackException(String message, Throwable cause) {
        super(message, cause);
    }
}
