package unnamed;

/**
 * Single-method callback that is handed a ResultSlot.
 */
public interface ResultListener {
    void onResult(ResultSlot resultSlot);
}
