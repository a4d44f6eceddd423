package unnamed;

/**
 * Decides whether a value passes (a filter step).
 */
public interface Predicate2 {
    boolean test(Object value);
}
