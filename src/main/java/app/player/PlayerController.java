/*
 * Manages one ExoPlayer bound to a PlayerView that plays a single progressive media URL, with a
 * mute toggle. attachPlayer builds the player from the stored mediaUrl, resumePosition,
 * playWhenReady and muted state, so mediaUrl must be set first, as playUrl does. The release
 * methods store playWhenReady, and optionally the position, then drop the player and listener so
 * that resume can rebuild from those fields. An inner Player.Listener turns player errors and the
 * ended state into PlaybackListener calls.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import app.support.StringUtils;
import kr.calnenix.youyoungmaterial2.R;

public final class PlayerController {

    private Context context;

    private String mediaUrl;
    private DataSource.Factory dataSourceFactory;
    private boolean playWhenReady;
    private long resumePosition;

    private SimpleExoPlayer player;
    private TrackSelector trackSelector;
    private ImageButton muteButton;
    private boolean hasMuteButton = true;
    private boolean muted;
    /**
     * This is the volume the player reported when it was built. Unmuting restores it, because
     * muting sets the volume to 0.
     */
    private float savedVolume;

    private PlaybackListener listener;

    public PlayerController(Context context) {
        this.context = context;

        dataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)));
        playWhenReady = true;
        // Playback starts muted. applyMute carries this flag onto every newly built player.
        muted = true;
    }

    private void onMuteClick(View v) {
        muted = !muted;
        applyMute();
    }

    private void applyMute() {
        // Without a player nothing happens, so the muted flag only reaches a player when
        // attachPlayer calls this.
        if (player != null) {
            if (muted) {
                player.setVolume(0);
            } else {
                player.setVolume(savedVolume);
            }

            if (hasMuteButton && muteButton != null) {
                muteButton.setImageResource(muted ? R.drawable.game_sound_off : R.drawable.game_sound_on);
            }
        }
    }

    public void attachPlayer(PlayerView playerView) {
        trackSelector = new DefaultTrackSelector(context);
        player = new SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build();

        playerView.setPlayer(player);

        // This is read before applyMute runs, so the saved level is the player's own and not the 0
        // set by muting.
        savedVolume = player.getVolume();

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(mediaUrl));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);

        player.setMediaSource(mediaSource);
        // The seek comes before prepare so loading starts at the stored position. resumePosition
        // stays 0 until releaseSavingPosition records one.
        player.seekTo(resumePosition);
        player.prepare();

        player.addListener(new PlayerEventListener());

        muteButton = playerView.findViewById(R.id.button_mute);

        // Both branches apply the mute state, so a new player never ignores muted. Only the click
        // handler wiring depends on hasMuteButton.
        if (hasMuteButton) {
            applyMute();

            if (muteButton != null) {
                muteButton.setOnClickListener(this::onMuteClick);
            }

        } else {
            applyMute();
        }

        player.setPlayWhenReady(playWhenReady);
    }

    public void playUrl(PlayerView playerView, String url) {
        // A player still playing an earlier URL is released before the new one replaces it.
        if (player != null) {
            player.release();
        }
        mediaUrl = url;
        attachPlayer(playerView);
    }

    public void release() {
        if (player != null) {
            // The play-or-pause choice is kept but the position is not. A later resume seeks to
            // whatever resumePosition was last saved, initially 0.
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;

            // Clearing the listener lets the next resume install the one it is given.
            listener = null;
        }
    }

    public void releaseSavingPosition() {
        if (player != null) {
            // The position is captured before release, because the released player can no longer
            // report it.
            resumePosition = player.getCurrentPosition();

            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;

            listener = null;
        }
    }

    public void resume(PlayerView playerView, PlaybackListener listener) {
        // The player is rebuilt only when it has been released and mediaUrl is not empty according
        // to StringUtils.isEmpty. A live player is left untouched.
        if (player == null && !StringUtils.isEmpty(mediaUrl)) {

            // An existing listener is kept, and the argument is ignored in that case. After either
            // release method, the listener is null, so the passed one is installed.
            if (this.listener == null) {
                setListener(listener);
            }

            attachPlayer(playerView);

            player.seekTo(resumePosition);
            player.setPlayWhenReady(playWhenReady);
        }
    }


    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    private class PlayerEventListener implements Player.Listener {

        @Override
        public void onIsLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerError(PlaybackException error) {
            // Only ExoPlaybackException errors are forwarded; other PlaybackException types are
            // dropped.
            if (listener != null && error instanceof ExoPlaybackException) {
                listener.onError((ExoPlaybackException) error);
            }
        }

        @Override
        public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

        }

        @Override
        public void onPlaybackStateChanged(int state) {
            if (listener != null) {
                // The listener field is read when each event arrives. Once a release method has
                // nulled it, ended events are not reported.
                if (state == Player.STATE_ENDED) {
                    listener.onEnded();
                }
            }
        }

    }

}
