package app.player;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.B0_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.N_2;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.F_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.i_2;
import com.google.android.exoplayer2.upstream.p_2;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.v1_2;

import app.support.StringUtils;
import kr.calnenix.youyoungmaterial2.R;

/**
 * Keeps the URL, resume position, play-when-ready flag and mute state across release and resume,
 * so a new player can pick up where the last one stopped.
 */
public final class PlayerController {

    private Context context;

    private String mediaUrl;
    private i_2.a_2 dataSourceFactory;
    private boolean playWhenReady;
    /**
     * Updated only by releaseSavingPosition; plain release leaves the previous value, which starts
     * at 0.
     */
    private long resumePosition;

    private v1_2 player;
    private F_2 trackSelector;
    private ImageButton muteButton;
    private boolean hasMuteButton = true;
    private boolean muted;
    private float savedVolume;

    private PlaybackListener listener;

    public PlayerController(Context context) {
        this.context = context;

        // Built once and reused by every attachPlayer call.
        dataSourceFactory = new p_2(context, Util.m0(context, context.getString(R.string.app_name)));
        playWhenReady = true;
        // Playback starts muted until the mute button is clicked.
        muted = true;
    }

    private void onMuteClick(View v) {
        muted = !muted;
        applyMute();
    }

    private void applyMute() {
        if (player != null) {
            if (muted) {
                player.q0(0);
            } else {
                player.q0(savedVolume);
            }

            if (hasMuteButton && muteButton != null) {
                muteButton.setImageResource(muted ? R.drawable.game_sound_off : R.drawable.game_sound_on);
            }
        }
    }

    public void attachPlayer(PlayerView playerView) {
        trackSelector = new DefaultTrackSelector(context);
        player = new v1_2.a_2(context).b(trackSelector).a();

        playerView.setPlayer(player);

        // Captured before applyMute runs, so unmuting restores this value instead of 0.
        savedVolume = player.n0();

        B0_2 mediaItem = B0_2.c(Uri.parse(mediaUrl));
        N_2 mediaSource = new N_2.b_2(dataSourceFactory).b(mediaItem);

        player.p0(mediaSource);
        player.f0(resumePosition);
        player.prepare();

        player.D(new PlayerEventListener());

        // The layout may lack this button; applyMute and the click wiring both check for null.
        muteButton = playerView.findViewById(R.id.button_mute);

        if (hasMuteButton) {
            applyMute();

            if (muteButton != null) {
                muteButton.setOnClickListener(this::onMuteClick);
            }

        } else {
            // Without a button the mute state still applies; only the click handler is skipped.
            applyMute();
        }

        player.A(playWhenReady);
    }

    public void playUrl(PlayerView playerView, String url) {
        // A player still playing an earlier URL is released before the new one replaces it.
        if (player != null) {
            player.o0();
        }
        mediaUrl = url;
        attachPlayer(playerView);
    }

    public void release() {
        if (player != null) {
            playWhenReady = player.n();
            player.o0();
            player = null;

            // Cleared so the next resume installs the listener it is passed.
            listener = null;
        }
    }

    public void releaseSavingPosition() {
        if (player != null) {
            // Only this variant records the position, so resume continues from here.
            resumePosition = player.C();

            playWhenReady = player.n();
            player.o0();
            player = null;

            listener = null;
        }
    }

    public void resume(PlayerView playerView, PlaybackListener listener) {
        // Needs a URL from an earlier playUrl, and does nothing while a player already exists.
        if (player == null && !StringUtils.isEmpty(mediaUrl)) {

            // An existing listener is kept; after a release it is null, so the passed one is
            // taken.
            if (this.listener == null) {
                setListener(listener);
            }

            attachPlayer(playerView);

            player.f0(resumePosition);
            player.A(playWhenReady);
        }
    }


    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the listener field at event time, so setListener changes take effect without
     * re-registering.
     */
    private class PlayerEventListener implements Player.d_2 {

        @Override
        public void S(boolean isLoading) {

        }

        @Override
        public void H(PlaybackException error) {
            // Other PlaybackException types are not forwarded.
            if (listener != null && error instanceof ExoPlaybackException) {
                listener.onError((ExoPlaybackException) error);
            }
        }

        @Override
        public void l(int playbackState) {

        }

        @Override
        public void N(int state) {
            if (listener != null) {
                // 4 is the ended playback state
                if (state == 4) {
                    listener.onEnded();
                }
            }
        }

    }

}
