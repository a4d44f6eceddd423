package unnamed;

/**
 * Boxes a state value that must be told apart from a plain one; unwrapValue hands back the value.
 */
public final class ValueWrapper {
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
