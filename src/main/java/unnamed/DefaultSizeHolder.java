/*
 * Shared default instance, built by passing the value 11 to AbstractAppUtils.
 */
package unnamed;

public final class DefaultSizeHolder extends AbstractAppUtils {
    public static final DefaultSizeHolder DEFAULT = new DefaultSizeHolder(11);

    public DefaultSizeHolder(int i) {
        super(i);
    }
}
