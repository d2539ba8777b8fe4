/*
 * Checks that TrackOutputUtil's two helpers call the part-taking sampleData overloads of
 * ExoPlayer's TrackOutput. Their arguments must arrive unchanged, with 0 as the part, and
 * readSampleData must return what the output returns. The recording output puts every call's
 * arguments into one list, so the single assertion also checks the order of the calls.
 */
package app.extractor;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TrackOutputUtilTest {

    @Test
    public void forwardsWithZeroAsLastArgument() throws Exception {
        List<Object> calls = new ArrayList<>();
        TrackOutput output = new TrackOutput() {
            @Override
            public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) {
                calls.addAll(Arrays.asList(input, length, allowEndOfInput, part));
                return 7;
            }

            @Override
            public void sampleData(ParsableByteArray data, int length, int part) {
                calls.addAll(Arrays.asList(data, length, part));
            }
        };
        // The reader and the byte array are never read here; they only have to reach the output as
        // the same objects.
        DataReader input = new DataReader() { };
        ParsableByteArray data = new ParsableByteArray(new byte[4], 4);
        assertEquals(7, TrackOutputUtil.readSampleData(output, input, 12, true));
        TrackOutputUtil.writeSampleData(output, data, 3);
        // The expected list holds the read call's four arguments, then the write call's three. The
        // lengths autobox to Integer, so they compare equal to the recorded values.
        assertEquals(Arrays.asList(input, 12, true, 0, data, 3, 0), calls);
    }
}
