// Stand-in for the video player library's container extractor type (not served); the app only
// builds arrays of extractors.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
