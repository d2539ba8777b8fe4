// Stand-in for the video player library's progressive media source and its factory (not served):
// it only pairs the media item with the data source factory; nothing is read.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.B0_2;
import com.google.android.exoplayer2.upstream.i_2;

public final class N_2 {
    public final B0_2 mediaItem;
    public final i_2.a_2 dataSourceFactory;

    N_2(B0_2 mediaItem, i_2.a_2 dataSourceFactory) {
        this.mediaItem = mediaItem;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** Factory of media sources over one data source factory. */
    public static final class b_2 {
        private final i_2.a_2 dataSourceFactory;

        public b_2(i_2.a_2 dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        /** A media source for the media item. */
        public N_2 b(B0_2 mediaItem) {
            return new N_2(mediaItem, dataSourceFactory);
        }
    }
}
