/*
 * ResourceLoader for media content URIs. handles checks a URI with AppUtils3.isMediaContentUri.
 * load returns LoadData keyed on the URI, with a UriDataFetcher that gets both loaders, the
 * requested size, the decode options and the data class.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriLoaderFactory implements ResourceLoader {
	public final Context appContext;
	public final Class dataClass;
	public final ResourceLoader primaryLoader;
	public final ResourceLoader secondaryLoader;

	public UriLoaderFactory(Context context, ResourceLoader primaryLoader, ResourceLoader secondaryLoader, Class dataClass) {
		// Only the application context is kept, so the loader does not hold an Activity or another
		// shorter-lived context.
		this.appContext = context.getApplicationContext();
		this.primaryLoader = primaryLoader;
		this.secondaryLoader = secondaryLoader;
		this.dataClass = dataClass;
	}

	@Override
	public final LoadData load(Object obj, int width, int height, DecodeOptions decodeOptions) {
		Uri uri = (Uri) obj;
		return new LoadData(new ObjectKey(uri), new UriDataFetcher(this.appContext, this.primaryLoader, this.secondaryLoader, uri, width, height, decodeOptions, this.dataClass));
	}

	@Override
	public final boolean handles(Object obj) {
		return AppUtils3.isMediaContentUri((Uri) obj);
	}
}
