/*
 * Ties a SessionType to a DownloadTask and overrides removeEntry. For a given index, removeEntry
 * closes the three handles of the ParcelFileWriter stored there and then removes that index from
 * both inherited maps.
 */
package unnamed;

public final class CacheEntryEvictor extends SessionType {
    public final /* synthetic */ DownloadTask owner;

    public CacheEntryEvictor(DownloadTask downloadTask, BreakpointInfo breakpointInfo, BreakpointStore breakpointStore) {
        super(downloadTask, breakpointInfo, breakpointStore);
        this.owner = downloadTask;
    }

    @Override
    public final synchronized void removeEntry(int i) {
        try {
            // An index with no stored writer makes the call a no-op.
            ParcelFileWriter remove = (ParcelFileWriter) a.get(i);
            if (remove != null) {
                remove.buffered.close();
                remove.fileOutput.close();
                remove.descriptor.close();
                // Both removals happen under a lock on b, so the two maps change together.
                synchronized (this.b) {
                    a.remove(i);
                    this.b.remove(i);
                }
                int i2 = this.owner.b;
            }
        } catch (Throwable th) {
            // Any failure from the closes, checked or not, propagates unchanged. The map entries
            // are then left in place, because removal only happens after all three handles close.
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast erases to Throwable at runtime, so the original exception object is thrown
        // without being wrapped.
        throw (T) th;
    }
}
