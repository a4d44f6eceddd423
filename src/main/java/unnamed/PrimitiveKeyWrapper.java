/*
 * Single shared wrapper for primitives of type PrimitiveKey; both class queries return that type.
 * wrapPrimitives requires a primary entry. It then walks every entry list in the concurrent map,
 * casting each primitive to PrimitiveKey, and returns a new WrappedPrimitive. With no primary it
 * reports a failure.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class PrimitiveKeyWrapper implements WrapperContract {
    public static final PrimitiveKeyWrapper INSTANCE = new PrimitiveKeyWrapper();

    @Override // unnamed.WrapperContract
    public final Class getPrimitiveClass() {
        return PrimitiveKey.class;
    }

    @Override // unnamed.WrapperContract
    public final Class getKeyClass() {
        return PrimitiveKey.class;
    }

    @Override // unnamed.WrapperContract
    public final Object wrapPrimitives(FragmentForYouBinding fragmentForYouBinding) {
        // The primary check comes before the walk, so a set without a primary is never examined.
        if (((KeysetEntry) fragmentForYouBinding.primary) != null) {
            Iterator iterator = ((ConcurrentMap) fragmentForYouBinding.entries).values().iterator();
            while (iterator.hasNext()) {
                for (KeysetEntry keysetEntry : (List<KeysetEntry>) iterator.next()) {
                    // checks that every entry holds the expected primitive type
                    PrimitiveKey entity = (PrimitiveKey) keysetEntry.primitive;
                }
            }
            // The result is built from the constant 2 alone, not from the entries checked above.
            return new WrappedPrimitive(2);
        }
        ErrorReporter.fail("no primary in primitive set");
        // Null is returned only if ErrorReporter.fail returns normally.
        return null;
    }
}
