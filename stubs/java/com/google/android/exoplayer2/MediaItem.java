// Stand-in for the video player library's media item (not served): it only holds the media URI.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    /** A media item for the given URI. */
    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
