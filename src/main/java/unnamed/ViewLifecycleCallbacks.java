package unnamed;

/**
 * Callbacks for when the associated view pauses and resumes.
 */
public interface ViewLifecycleCallbacks {
    void onPause();

    void onResume();
}
