/*
 * Wraps a cache load as a Runnable: run() calls ContextCache.load with the stored context while
 * holding the cache's lock, whatever the kind value.
 */
package unnamed;

import android.content.Context;

public final class CacheRunnable implements Runnable {
	public final int kind;
	public final ContextCache cache;
	public final Context context;

	public CacheRunnable(ContextCache contextCache, Context context, int i) {
		this.kind = i;
		this.cache = contextCache;
		this.context = context;
	}

	@Override // java.lang.Runnable
	public final void run() {
		switch (this.kind) {
			case 0:
				ContextCache contextCache = this.cache;
				Context context = this.context;
				// Holding the lock serializes this load with any other code that synchronizes on
				// the same lock object.
				synchronized (contextCache.lock) {
					contextCache.load(context);
				}
				return;
			default:
				ContextCache contextCache2 = this.cache;
				Context context2 = this.context;
				synchronized (contextCache2.lock) {
					contextCache2.load(context2);
				}
				return;
		}
	}
}
