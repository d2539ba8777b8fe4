// Stand-in for the video player library's Player interface (not served); the player type
// SimpleExoPlayer implements it. Only what the app calls: the Listener type and the playback
// state numbers.
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player listener: every callback does nothing unless overridden. */
    interface Listener {
        /** Loading started or stopped. */
        default void onIsLoadingChanged(boolean isLoading) { }

        /** Playback failed. */
        default void onPlayerError(PlaybackException error) { }

        /** A single-int player event the app ignores. */
        default void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) { }

        /** Playback state changed (STATE_* above; 4 is ended). */
        default void onPlaybackStateChanged(int playbackState) { }
    }
}
