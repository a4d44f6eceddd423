/*
 * ListConverter that ignores its input list and returns the CompositeInterface given at
 * construction. Two instances are equal when their values are equal, and the hash is the value's
 * hash.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ConstantFunction extends ListConverter
{
    public final CompositeInterface value;
    
    public ConstantFunction(final CompositeInterface compositeInterface) {
        this.value = compositeInterface;
    }
    
    @Override
    public final CompositeInterface convert(final List list) {
        return this.value;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o instanceof ConstantFunction && Intrinsics.areEqual(((ConstantFunction)o).value, this.value);
    }
    
    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
