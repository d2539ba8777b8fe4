// Stand-in for the video player library's data source type and its factory type (not served).
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    /** Data source factory. */
    interface Factory {
    }
}
