/*
 * A single-method interface that returns a value as an untyped Object, which callers must cast.
 */
package unnamed;

public interface ValueSupplier {
    Object getValue();
}
