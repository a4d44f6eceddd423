package unnamed;

/** The call-in banner's pending hide, shared so a new banner or a click can cancel it. */
public final class DialogHelper {
    public static Runnable dismissRunnable;

    private DialogHelper() {
    }
}
