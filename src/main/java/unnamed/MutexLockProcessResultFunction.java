/*
 * Function object of arity three that stands for LockingMutex.onLockProcessResult. It returns the
 * mutex when the third argument differs from dv2.g. Otherwise it reports that the owner in the
 * second argument already holds the lock.
 */
package unnamed;

public final class MutexLockProcessResultFunction extends MethodReferenceBase implements ColumnComposable {
    public static final MutexLockProcessResultFunction INSTANCE = new MutexLockProcessResultFunction(3, LockingMutex.class, "onLockProcessResult", "onLockProcessResult(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public MutexLockProcessResultFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LockingMutex mutex = (LockingMutex) p0;
        if (!MiscUtils.equalsNullSafe(p2, dv2.g)) {
            return mutex;
        }
        ErrorReporter.fail(p1, "This mutex is already locked by the specified owner: ");
        return null;
    }
}
