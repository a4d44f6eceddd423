package unnamed;

/**
 * Resets an object as it goes back to its pool, so the next user gets it clean.
 */
public interface ListAction {
    void reset(Object value);
}
