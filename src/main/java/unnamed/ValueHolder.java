package unnamed;

/**
 * Mutable box: value starts null and has no synchronization.
 */
public final class ValueHolder {
    public Object value;
}
