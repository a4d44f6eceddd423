/*
 * BaseRequest subtype whose isStateful always answers true.
 */
package unnamed;

public final class StatefulRequest extends BaseRequest {
    @Override
    public boolean isStateful() {
        return true;
    }
    public StatefulRequest(ShapeAppearanceModel owner) {
        super(owner);
    }
}
