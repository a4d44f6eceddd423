package unnamed;

/**
 * Single-method callback that is handed a ReportEmitter.
 */
public interface ResultListener {
    void onResult(ReportEmitter reportEmitter);
}
