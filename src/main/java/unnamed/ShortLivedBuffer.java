/*
 * Two static instances, each built by passing 11 to the AbstractAppUtils constructor.
 */
package unnamed;

public final class ShortLivedBuffer extends AbstractAppUtils {
    public static final ShortLivedBuffer primaryInstance = new ShortLivedBuffer(11);
    public static final ShortLivedBuffer secondaryInstance = new ShortLivedBuffer(11);

    public ShortLivedBuffer(int num) {
        super(num);
    }

}
