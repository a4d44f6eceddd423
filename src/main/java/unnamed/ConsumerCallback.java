package unnamed;

/**
 * Takes one value (an item, an event or an error) and returns nothing.
 */
public interface ConsumerCallback {
    void accept(Object value);
}
