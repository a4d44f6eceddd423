package unnamed;

/**
 * Reports a task outcome: a message on failure, a result on success.
 */
public abstract class TaskCallback {
    public abstract void onFailure(String errorMessage);

    public abstract void onSuccess(TaskResult result);
}
