package unnamed;

/**
 * The two answers of a confirm dialog: its positive and its negative button.
 */
public interface ViewLifecycleCallbacks {
    void onConfirm();

    void onCancel();
}
