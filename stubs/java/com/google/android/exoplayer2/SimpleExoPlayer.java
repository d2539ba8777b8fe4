// Stand-in for the video player library's player (not served). A plain stand-in: it keeps the media
// source, volume, position, play-when-ready and listeners, and reports playback states to the
// listeners on the main looper. It decodes and draws nothing, so the media counts as having no
// length: after prepare() it goes buffering (2), ready (3), and once ready and set to play it ends (4).
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.Listener> listeners = new ArrayList<>();
    private final TrackSelector trackSelector;
    private ProgressiveMediaSource mediaSource;
    private float volume = 1f;
    private long positionMs;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private boolean released;

    SimpleExoPlayer(TrackSelector trackSelector) {
        this.trackSelector = trackSelector;
    }

    /** Sets the volume, 0 (silent) to 1. */
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    /** The volume. */
    public float getVolume() {
        return volume;
    }

    /** Sets the media to play; the player goes back to idle until prepared. */
    public void setMediaSource(ProgressiveMediaSource mediaSource) {
        this.mediaSource = mediaSource;
        state = STATE_IDLE;
    }

    /** Sets the position in milliseconds. */
    public void seekTo(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
    }

    /** Starts preparing the media; states are reported to listeners from the main looper. */
    public void prepare() {
        if (released || state != STATE_IDLE) {
            return;
        }
        handler.post(() -> {
            setState(STATE_BUFFERING);
            for (Player.Listener l : new ArrayList<>(listeners)) {
                l.onIsLoadingChanged(true);
            }
        });
        handler.post(() -> {
            for (Player.Listener l : new ArrayList<>(listeners)) {
                l.onIsLoadingChanged(false);
            }
            setState(STATE_READY);
        });
    }

    /** Adds a listener. */
    public void addListener(Player.Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Sets whether playback runs once ready. */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (playWhenReady && state == STATE_READY) {
            handler.post(this::endIfPlaying);
        }
    }

    /** Whether playback runs once ready. */
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Releases the player: pending reports are dropped and listeners are no longer called. */
    public void release() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    /** The position in milliseconds. */
    public long getCurrentPosition() {
        return positionMs;
    }

    private void endIfPlaying() {
        if (playWhenReady && state == STATE_READY) {
            setState(STATE_ENDED);
        }
    }

    private void setState(int newState) {
        if (released || state == newState) {
            return;
        }
        state = newState;
        for (Player.Listener l : new ArrayList<>(listeners)) {
            l.onPlaybackStateChanged(newState);
        }
        if (newState == STATE_READY && playWhenReady) {
            handler.post(this::endIfPlaying);
        }
    }

    /** Player builder. */
    public static final class Builder {
        private TrackSelector trackSelector;

        public Builder(Context context) {
            trackSelector = new DefaultTrackSelector(context);
        }

        /** Sets the track selector. */
        public Builder setTrackSelector(TrackSelector trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        /** Builds the player. */
        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(trackSelector);
        }
    }
}
