package unnamed;

/**
 * Joins gh4 and ew0 into one type and adds no members of its own.
 */
public interface CompositeInterface extends gh4, ew0 {
}
