/*
 * Supplies ExoPlayer's FLV extractor: the no-argument method returns a fresh one-element array,
 * and the URI-and-headers variant hands this provider to ExtractorHelper.
 */
package app.extractor2;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import java.util.Map;

import app.extractor.ExtractorHelper;
import app.extractor.ExtractorProvider;

public final class FlvExtractorsFactory implements ExtractorProvider {
  @Override
  public Extractor[] createExtractors() {
    return new Extractor[] {new FlvExtractor()};
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return ExtractorHelper.extractorsFor(this, uri, responseHeaders);
  }
}
