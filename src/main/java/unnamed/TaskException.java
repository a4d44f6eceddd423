/*
 * Checked exception that carries only a message, with no cause.
 */
package unnamed;

public final class TaskException extends Exception {
    public TaskException(String str) {
        super(str);
    }
}
