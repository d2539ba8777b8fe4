// Stand-in for the video player library's default data source factory (not served): it keeps the
// user agent it is given and reads nothing.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class p_2 implements i_2.a_2 {
    public final String userAgent;

    public p_2(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
