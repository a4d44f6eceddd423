/*
 * Loader for Uri models with the file, content or android.resource schemes. handles filters models
 * by scheme, and load pairs a key built from the Uri with a fetcher chosen by the factory's kind.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class UriModelLoader implements ResourceLoader {
   public final ContentSourceFactory factory;
   public static final Set SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList("file", "content", "android.resource")));

   @Override
   public final LoaderData load(Object model, int width, int height, DecodeOptions options) {
      Uri uri = (Uri) model;
      ObjectKey key = new ObjectKey(uri);
      ContentSourceFactory factory = this.factory;
      ResourceFetcher fetcher;
      switch (factory.kind) {
      case 0: {
         ContentResolver resolver = factory.contentResolver;
         boolean enabled = factory.enabled;
         // Kinds 0 and 1 both build a DescriptorFetcher and pass the kind on as its last argument.
         fetcher = new DescriptorFetcher(resolver, uri, enabled, 0);
         break;
      }
      case 1: {
         ContentResolver resolver = factory.contentResolver;
         boolean enabled = factory.enabled;
         fetcher = new DescriptorFetcher(resolver, uri, enabled, 1);
         break;
      }
      default:
         // Any other kind reads the Uri through a stream fetcher.
         fetcher = new UriStreamFetcher(factory.contentResolver, uri, factory.enabled);
         break;
      }

      return new LoaderData(key, fetcher);
   }

   @Override
   public final boolean handles(Object model) {
      Uri uri = (Uri) model;
      // A Uri without a scheme yields null, which the set never contains, so such a Uri is not
      // handled.
      return SUPPORTED_SCHEMES.contains(uri.getScheme());
   }

   public UriModelLoader(ContentSourceFactory factory) {
      this.factory = factory;
   }
}
