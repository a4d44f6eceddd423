package unnamed;

/**
 * Marker interface that adds nothing to BaseCallback.
 */
public interface SharedCallback extends BaseCallback {
}
