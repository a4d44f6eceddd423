/*
 * Serial descriptor of kind DefaultSizeHolder.DEFAULT whose element descriptors are built lazily
 * by a SerialDescriptorsFactory on first request. Equality and hashing depend only on the serial
 * name and the element names, not on the element descriptors.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

public final class EnumSerialDescriptor extends PluginGeneratedSerialDescriptor {
    public final DefaultSizeHolder kind = DefaultSizeHolder.DEFAULT;
    public final LazyValue lazyElements;

    public EnumSerialDescriptor(String serialName, int count) {
        super(serialName, null, count);
        SerialDescriptorsFactory factory = new SerialDescriptorsFactory(count, serialName, this);
        // Because the value is lazy, the factory runs only on the first getElementDescriptor call
        // and its array is reused afterwards.
        lazyElements = new LazyValue(factory);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int index) {
        // An index outside the built array throws ArrayIndexOutOfBoundsException.
        return ((SerialDescriptor[]) lazyElements.getValue())[index];
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null && o instanceof SerialDescriptor) {
                SerialDescriptor descriptor = (SerialDescriptor) o;
                // Any SerialDescriptor can compare equal, not just this class, provided it has the
                // DEFAULT kind, the same serial name and equal cached element names.
                if (descriptor.getKind() == DefaultSizeHolder.DEFAULT && serialName.equals(descriptor.getSerialName()) && Intrinsics.areEqual(SerialDescriptorUtils.cachedSerialNames(this), SerialDescriptorUtils.cachedSerialNames(descriptor))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final SerialKind getKind() {
        return kind;
    }

    @Override
    public final int hashCode() {
        int hash = serialName.hashCode();
        ListItr iterator = new ListItr(this);
        int result = 1;
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            // The names are folded in order with multiplier 31, and a null name adds 0. The name
            // list's result is then combined as hash * 31 + result.
            result = result * 31 + (name != null ? name.hashCode() : 0);
        }
        return hash * 31 + result;
    }

    @Override
    public final String toString() {
        // The items from ArrayIterable are joined with ", " between the serial name plus "(" and a
        // closing ")", giving the form Name(a, b).
        return ListUtils.joinToString(new ArrayIterable(this, 7), ", ", serialName.concat("("), ")", null, 56);
    }
}
