package unnamed;

/**
 * A mutable IntHolder.
 */
public final class IntHolder {

    /**
     * The value to hold.
     */
    public int value;

}
