// Stand-in for the video player library's track output type (not served): where extracted sample
// data is written.
package com.google.android.exoplayer2.extractor;

import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public interface TrackOutput {

    /** Takes up to length bytes from input; returns how many were taken. */
    int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException;

    /** Takes length bytes from data at its position. */
    void sampleData(ParsableByteArray data, int length, int sampleDataPart);
}
