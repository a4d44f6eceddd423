/*
 * Abstract base that passes null to its BaseOwner parent and exposes a DEFAULT constant of zero.
 */
package unnamed;

public abstract class BaseHolder2 extends BaseOwner implements BaseInterface {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
    }

    protected BaseHolder2() {
        super(null);
    }
}
