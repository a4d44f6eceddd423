package unnamed;

/**
 * Mutable box: value starts null and has no synchronization.
 */
public final class ValueHolder {
    public Object value;

    public ValueHolder() {
    }

    /** Starts out holding the given value (the report screens' target id). */
    public ValueHolder(Object value) {
        this.value = value;
    }
}
