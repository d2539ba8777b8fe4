// Stand-in for the video player library's data reader type (not served); the app only passes it on.
package com.google.android.exoplayer2.upstream;

public interface DataReader {
}
