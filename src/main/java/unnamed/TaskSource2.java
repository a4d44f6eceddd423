package unnamed;

/**
 * Declares one getter that supplies a TaskResult2.
 */
public interface TaskSource2 {
    TaskResult2 getSource();
}
