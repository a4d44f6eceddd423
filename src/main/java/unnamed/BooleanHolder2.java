/*
 * Immutable holder for a single Boolean, which may be null.
 */
package unnamed;

public final class BooleanHolder2 {
    public final Boolean value;

    public BooleanHolder2(Boolean isPublished) {
        value = isPublished;
    }
}
