// Stand-in for the video player library's FLV extractor (not served); it extracts nothing.
package com.google.android.exoplayer2.extractor.flv;

import com.google.android.exoplayer2.extractor.Extractor;

public final class FlvExtractor implements Extractor {
}
