/*
 * For a Uri whose scheme is http or https, produces a network fetcher from the URI string, the
 * request options and the two lazy providers. Any other scheme yields null.
 */
package unnamed;

import android.net.Uri;

public final class HttpUriFetcherFactory implements ObjectTransformer {
   public final LazyValue clientProvider;
   public final LazyValue cacheProvider;

   public HttpUriFetcherFactory(LazyValue clientProvider, LazyValue cacheProvider) {
      this.clientProvider = clientProvider;
      this.cacheProvider = cacheProvider;
   }

   @Override
   public final ImageFetcher transform(Object obj, ImageRequestOptions options) {
      Uri uri = (Uri) obj;
      if (MiscUtils.equalsNullSafe(uri.getScheme(), "http") || MiscUtils.equalsNullSafe(uri.getScheme(), "https")) {
         return new SuspendFunction(uri.toString(), options, this.clientProvider, this.cacheProvider);
      }
      return null;
   }
}
