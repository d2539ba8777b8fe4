// Stand-in for the video player library's track selector base type (not served); selects nothing.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
