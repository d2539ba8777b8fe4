// Stand-in for the video player library's media item (not served): it only holds the media URI.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class B0_2 {
    public final Uri uri;

    private B0_2(Uri uri) {
        this.uri = uri;
    }

    /** A media item for the given URI. */
    public static B0_2 c(Uri uri) {
        return new B0_2(uri);
    }
}
