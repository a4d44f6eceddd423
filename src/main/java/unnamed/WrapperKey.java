/*
 * Equal only to other WrapperKeys that the base also finds equal, and hashed by the wrapped value.
 */
package unnamed;

public final class WrapperKey extends KeyBase {
    @Override
    public final boolean equals(Object object) {
        return object instanceof WrapperKey && super.equals(object);
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }
}
