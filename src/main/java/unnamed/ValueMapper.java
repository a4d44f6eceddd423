package unnamed;

/**
 * Turns one value into another; callers pass it to rx map as a method reference.
 */
public interface ValueMapper {
    Object map(Object value);
}
