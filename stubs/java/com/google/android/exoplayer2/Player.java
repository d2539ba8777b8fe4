// Stand-in for the video player library's Player interface (not served); the app's player type v1_2
// implements it. Only what the app calls: the listener type d_2 and the playback state numbers.
package com.google.android.exoplayer2;

public interface Player {

    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    /** Player listener: every callback does nothing unless overridden. */
    interface d_2 {
        /** Loading started or stopped. */
        default void S(boolean isLoading) { }

        /** Playback failed. */
        default void H(PlaybackException error) { }

        /** A single-int player event the app ignores. */
        default void l(int value) { }

        /** Playback state changed (STATE_* above; 4 is ended). */
        default void N(int playbackState) { }
    }
}
