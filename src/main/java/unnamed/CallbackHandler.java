package unnamed;

/**
 * Takes one value (a result or an error) and returns nothing.
 */
public interface CallbackHandler {
    void call(Object value);
}
