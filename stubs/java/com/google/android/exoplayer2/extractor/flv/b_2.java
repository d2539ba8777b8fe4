// Stand-in for the video player library's FLV extractor factory (not served).
package com.google.android.exoplayer2.extractor.flv;

import com.google.android.exoplayer2.extractor.Extractor;

public final class b_2 {
    private b_2() { }

    /** A new array holding one new FLV extractor. */
    public static Extractor[] a() {
        return new Extractor[] { new FlvExtractor() };
    }
}
