/*
 * Stateless singleton whose a and b both return UserProperty.class and whose c wraps the given
 * binding in a new UserPropertyValue, instead returning null with a warning when the binding's
 * primary field is null.
 */
package unnamed;

public final class UserPropertyAdapter implements iu3 {
    public static final UserPropertyAdapter INSTANCE = new UserPropertyAdapter();

    @Override
    public final Class a() {
        return UserProperty.class;
    }

    @Override
    public final Class b() {
        return UserProperty.class;
    }

    @Override
    public final Object c(FragmentForYouBinding fragmentForYouBinding) {
        UserPropertyValue userPropertyValue = new UserPropertyValue();
        // primary must be a KeysetEntry or null; any other value makes this cast throw
        // ClassCastException.
        KeysetEntry keysetEntry = (KeysetEntry) fragmentForYouBinding.primary;
        if (keysetEntry == null) {
            ErrorReporter.warn("Missing primary primitive.");
            return null;
        }
        userPropertyValue.binding = fragmentForYouBinding;
        return userPropertyValue;
    }
}
