package app.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;

import java.util.List;
import java.util.Map;

public abstract class ExtractorHelper {

    /**
     * The extractors of the provider, whatever the uri and response headers.
     */
    public static Extractor[] extractorsFor(ExtractorProvider provider, Uri uri, Map<String, List<String>> responseHeaders) {
        return provider.createExtractors();
    }
}
