package player.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.Map;

import app.extractor.ExtractorHelper;
import app.extractor.ExtractorProvider;

/**
 * Matroska extractor provider. The Uri-aware overload hands this provider to ExtractorHelper
 * together with the uri and response headers.
 */
public final class MatroskaExtractorFactory implements ExtractorProvider {
    @Override
    public final Extractor[] createExtractors() {
        return new Extractor[] {new MatroskaExtractor()};
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return ExtractorHelper.extractorsFor(this, uri, responseHeaders);
    }
}
