package unnamed;

/**
 * The caller frame of a coroutine that was dispatched: a walk for an undispatched caller stops here.
 */
public interface DispatchedFrame extends CallerFrame {
}
