/*
 * Immutable pair: the constructor's first argument, a ConfigOptions, becomes left, and its second,
 * a PrimitiveFactory2, becomes right.
 */
package unnamed;

public final class PairHolder {
    public final PrimitiveFactory2 right;
    public final ConfigOptions left;

    public PairHolder(ConfigOptions configOptions, PrimitiveFactory2 primitiveFactory2) {
        this.right = primitiveFactory2;
        this.left = configOptions;
    }
}
