/*
 * An abstract BaseOwner and DefaultsMarker whose constructor always passes null upward; NONE is 0.
 */
package unnamed;

public abstract class BaseDefaults extends BaseOwner implements DefaultsMarker {
    public static final int NONE = 0;

    protected BaseDefaults() {
        super(null);
    }
}
