/*
 * Checks FlvExtractorsFactory's two forms of createExtractors: the one without arguments, and the
 * one taking a Uri and a header map. Each must return exactly one FlvExtractor, and the two calls
 * must not share an instance. Robolectric supplies the android.net.Uri the second form needs.
 */
package app.extractor2;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlvExtractorsFactoryTest {

    @Test
    public void bothFormsGiveNewFlvExtractors() {
        FlvExtractorsFactory factory = new FlvExtractorsFactory();
        Extractor[] plain = factory.createExtractors();
        Extractor[] forUri = factory.createExtractors(Uri.parse("http://127.0.0.1/v.flv"), Collections.emptyMap());
        assertTrue(plain.length == 1 && plain[0] instanceof FlvExtractor);
        assertTrue(forUri.length == 1 && forUri[0] instanceof FlvExtractor);
        assertNotSame(plain[0], forUri[0]);
    }
}
