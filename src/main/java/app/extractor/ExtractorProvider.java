package app.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.List;
import java.util.Map;

/**
 * Makes new extractor instances.
 */
public interface ExtractorProvider {

    Extractor[] createExtractors();

    /**
     * The uri and response headers may select extractors; by default they are ignored.
     */
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return ExtractorHelper.extractorsFor(this, uri, responseHeaders);
    }
}
