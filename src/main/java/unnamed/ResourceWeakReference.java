/*
 * Weak reference to a decoded resource that also keeps its key and whether the resource was
 * cacheable, so both stay known after the resource is collected. Once the reference is cleared, it
 * is enqueued on the given queue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference {
    public final DigestHashable key;
    public DecodedResource callback;
    public final boolean isCached;

    public ResourceWeakReference(DigestHashable key, ResourceValue resource, ReferenceQueue queue) {
        super(resource, queue);
        AppUtils.checkNotNullWithMessage(key, "Argument must not be null");
        this.key = (DigestHashable) key;
        // Cacheability is read now, while the resource is still strongly held.
        this.isCached = resource.isCacheable;
        this.callback = null;
    }
}
