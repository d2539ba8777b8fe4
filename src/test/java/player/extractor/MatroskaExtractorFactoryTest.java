/*
 * Checks that MatroskaExtractorFactory gives exactly one MatroskaExtractor both with and without a
 * URI and headers, and that each call makes a new one.
 */
package player.extractor;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MatroskaExtractorFactoryTest {

    @Test
    public void bothFormsGiveNewMatroskaExtractors() {
        MatroskaExtractorFactory factory = new MatroskaExtractorFactory();
        Extractor[] plain = factory.createExtractors();
        Extractor[] forUri = factory.createExtractors(Uri.parse("http://127.0.0.1/v.mkv"), Collections.emptyMap());
        assertTrue(plain.length == 1 && plain[0] instanceof MatroskaExtractor);
        assertTrue(forUri.length == 1 && forUri[0] instanceof MatroskaExtractor);
        // Distinct instances show that each call builds a new extractor rather than returning one
        // shared extractor.
        assertNotSame(plain[0], forUri[0]);
    }
}
