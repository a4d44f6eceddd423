/*
 * Immutable holder that only keeps the PrimitiveKeyManager reference passed in at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final PrimitiveKeyManager delegate;

    public DelegateHolder(PrimitiveKeyManager delegate) {
        this.delegate = delegate;
    }
}
