// Stand-in for the video player library's player (not served). A plain stand-in: it keeps the media
// source, volume, position, play-when-ready and listeners, and reports playback states to the
// listeners on the main looper. It decodes and draws nothing, so the media counts as having no
// length: after prepare() it goes buffering (2), ready (3), and once ready and set to play it ends (4).
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.N_2;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.F_2;

import java.util.ArrayList;
import java.util.List;

public class v1_2 implements Player {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.d_2> listeners = new ArrayList<>();
    private final F_2 trackSelector;
    private N_2 mediaSource;
    private float volume = 1f;
    private long positionMs;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private boolean released;

    v1_2(F_2 trackSelector) {
        this.trackSelector = trackSelector;
    }

    /** Sets the volume, 0 (silent) to 1. */
    public void q0(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    /** The volume. */
    public float n0() {
        return volume;
    }

    /** Sets the media to play; the player goes back to idle until prepared. */
    public void p0(N_2 mediaSource) {
        this.mediaSource = mediaSource;
        state = STATE_IDLE;
    }

    /** Sets the position in milliseconds. */
    public void f0(long positionMs) {
        this.positionMs = Math.max(0, positionMs);
    }

    /** Starts preparing the media; states are reported to listeners from the main looper. */
    public void prepare() {
        if (released || state != STATE_IDLE) {
            return;
        }
        handler.post(() -> {
            setState(STATE_BUFFERING);
            for (Player.d_2 l : new ArrayList<>(listeners)) {
                l.S(true);
            }
        });
        handler.post(() -> {
            for (Player.d_2 l : new ArrayList<>(listeners)) {
                l.S(false);
            }
            setState(STATE_READY);
        });
    }

    /** Adds a listener. */
    public void D(Player.d_2 listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Sets whether playback runs once ready. */
    public void A(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (playWhenReady && state == STATE_READY) {
            handler.post(this::endIfPlaying);
        }
    }

    /** Whether playback runs once ready. */
    public boolean n() {
        return playWhenReady;
    }

    /** Releases the player: pending reports are dropped and listeners are no longer called. */
    public void o0() {
        released = true;
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    /** The position in milliseconds. */
    public long C() {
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
        for (Player.d_2 l : new ArrayList<>(listeners)) {
            l.N(newState);
        }
        if (newState == STATE_READY && playWhenReady) {
            handler.post(this::endIfPlaying);
        }
    }

    /** Player builder. */
    public static final class a_2 {
        private F_2 trackSelector;

        public a_2(Context context) {
            trackSelector = new DefaultTrackSelector(context);
        }

        /** Sets the track selector. */
        public a_2 b(F_2 trackSelector) {
            this.trackSelector = trackSelector;
            return this;
        }

        /** Builds the player. */
        public v1_2 a() {
            return new v1_2(trackSelector);
        }
    }
}
