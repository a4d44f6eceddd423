/*
 * A size-bounded cache of image resources that weighs each entry by its reported size and hands
 * removed resources to the eviction listener's recycler.
 */
package unnamed;

public final class SizeBoundedCache2 extends SizeBoundedCache {
    public ResourceEngine evictionListener;

    public SizeBoundedCache2(long size) {
        super(size);
    }

    @Override // unnamed.SizeBoundedCache
    public final int sizeOf(Object obj) {
        ImageResource resource = (ImageResource) obj;
        // A null entry still counts as 1 toward the limit.
        return resource == null ? 1 : resource.getSize();
    }

    @Override // unnamed.SizeBoundedCache
    public final void entryRemoved(Object obj, Object obj2) {
        ImageResource resource = (ImageResource) obj2;
        ResourceEngine engine = this.evictionListener;
        if (engine == null || resource == null) {
            return;
        }
        engine.recycler.recycle(resource, true);
    }
}
