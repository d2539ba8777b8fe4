// Stand-in for the video player library's Matroska extractor (not served); it extracts nothing.
package com.google.android.exoplayer2.extractor.mkv;

import com.google.android.exoplayer2.extractor.Extractor;

public final class MatroskaExtractor implements Extractor {
}
