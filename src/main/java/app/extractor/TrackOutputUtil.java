/*
 * Static helpers that forward sample data to a TrackOutput, each passing 0 as the last sampleData
 * argument. The read variant returns whatever count sampleData reports and lets its IOException
 * propagate.
 */
package app.extractor;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public abstract class TrackOutputUtil {

    public static int readSampleData(TrackOutput output, DataReader input, int length, boolean allowEndOfInput) throws IOException {
        return output.sampleData(input, length, allowEndOfInput, 0);
    }

    public static void writeSampleData(TrackOutput output, ParsableByteArray data, int length) {
        output.sampleData(data, length, 0);
    }

}
