/*
 * Casts the untyped result to Result2 and forwards it to setResult, so other types throw
 * ClassCastException.
 */
package unnamed;

public abstract class TypedResultTask extends BaseApiCall {
    @Override
    public final void setResult(Object o) {
        setResult((Result2) o);
    }

    public TypedResultTask(TaskContext2 taskContext2, ClientSettings clientSettings) {
        super(taskContext2, clientSettings);
    }
}
