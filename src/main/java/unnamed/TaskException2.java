/*
 * IndexingException subclass whose two constructors pass only the message to super.
 */
package unnamed;

public final class TaskException2 extends IndexingException {
    public TaskException2(String str, int i) {
        super(str);
    }

    public TaskException2(String str) {
        super(str);
    }
}
