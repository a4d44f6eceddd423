/*
 * Wraps a serial descriptor to mark its type as nullable. The serial name gets a "?" appended and
 * isNullable always returns true, while element queries, kind and isInline pass through to the
 * delegate. Equality and hash depend only on the delegate. The annotation set is taken once, at
 * construction, from CornerTreatment.cachedSerialNames.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;

public final class NullableSerialDescriptor implements Descriptor, NullableMarker {
    public final Descriptor delegate;
    public final String serialName;
    public final Set<String> annotations;

    public NullableSerialDescriptor(Descriptor descriptor) {
        Objects.requireNonNull(descriptor);
        this.delegate = descriptor;
        // For example, a delegate named "Foo" gives the serial name "Foo?".
        this.serialName = descriptor.getSerialName() + '?';
        this.annotations = CornerTreatment.cachedSerialNames(descriptor);
    }

    @Override
    public final Set<String> getAnnotations() {
        return this.annotations;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override
    public final Descriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only another wrapper can be equal, and only if its delegate is; a wrapper never equals
        // its bare delegate.
        return (other instanceof NullableSerialDescriptor) && MiscUtils.equalsNullSafe(this.delegate, ((NullableSerialDescriptor) other).delegate);
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    @Override
    public final AbstractAppUtils getKind() {
        return this.delegate.getKind();
    }

    @Override
    public final int hashCode() {
        // Multiplying by 31 keeps the hash apart from the delegate's own unless it is zero; a
        // delegate hash of 2 gives 62.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final String toString() {
        // Uses the delegate's toString, not its serial name, before adding "?".
        return this.delegate + "?";
    }
}
