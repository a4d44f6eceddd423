/*
 * Abstract base for reading a list and for writing or zeroing a field at an offset within an
 * object, with two shared accessor instances.
 */
package unnamed;

import java.util.List;

public abstract class MemoryAccessor2 {

    public abstract List readList(Object list, long offset);

    public abstract void putField(Object obj, Object field, long offset);

    public abstract void zeroField(Object obj, long offset);

    public static final di2 plainAccessor = new di2();
    public static final SafeAccessor safeAccessor = new SafeAccessor();
}
