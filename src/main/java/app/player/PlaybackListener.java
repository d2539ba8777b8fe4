/*
 * Callbacks for playback failures and for reaching the end of media.
 */
package app.player;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface PlaybackListener {

    void onError(ExoPlaybackException error);

    void onEnded();

}
