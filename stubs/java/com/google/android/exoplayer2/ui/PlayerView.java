// Stand-in for the video player library's player view (not served): a FrameLayout that holds its
// children from the layout and the player it is given; it draws no video and has no controller.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the player shown by this view. */
    public void setPlayer(Player player) {
        this.player = player;
    }

    /** The player set with setPlayer, or null. */
    public Player getPlayer() {
        return player;
    }

    /** Shows the playback controller; the stand-in has none, so this does nothing. */
    public void showController() {
    }
}
