package unnamed;

/**
 * The object whose int state field AppUtils2's field-updater helpers (AtomicFieldLock) take and
 * release.
 */
public class Event2 {
}
