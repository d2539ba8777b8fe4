package app.extractor2;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.flv.b_2;

import java.util.Map;

import app.extractor.n_2;
import app.extractor.o_2;

/**
 * Hands this factory itself to the helper, along with the URI and response headers.
 */
public final class FlvExtractorsFactory implements o_2 {
  @Override
  public Extractor[] a() {
    return b_2.a();
  }

  @Override
  public Extractor[] b(Uri uri, Map responseHeaders) {
    return n_2.a(this, uri, responseHeaders);
  }
}
