/*
 * Memoizes a factory's result with double-checked locking. The first get calls the factory once
 * under the lock, stores the result in a volatile field and drops the factory. Later calls return
 * the stored object without locking.
 */
package unnamed;

public final class LazyScopedProvider implements ObjectProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ObjectProvider factory;
    public volatile Object instance;

    @Override
    public Object get() {
        Object localInstance = instance;
        // Reads the volatile field once, so the fast path needs no lock after the first result is
        // stored.
        if (localInstance == UNINITIALIZED) {
            synchronized (this) {
                localInstance = instance;
                // Checked again under the lock because another thread may have stored the result
                // while this one waited.
                if (localInstance == UNINITIALIZED) {
                    localInstance = factory.get();
                    Object currentInstance = instance;
                    // A recursive get during factory.get may already have stored a value; a
                    // different object there means a dependency cycle.
                    if (currentInstance != UNINITIALIZED && currentInstance != localInstance) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + localInstance + ". This is likely due to a circular dependency.");
                    }
                    instance = localInstance;
                    // Releases the factory once the result is fixed, since get never calls it
                    // again.
                    factory = null;
                }
            }
        }
        return localInstance;
    }

    public static LazyScopedProvider of(Provider3 delegate) {
        // Passing in a provider that already memoizes returns it as is, rather than wrapping it
        // twice.
        if ((Object) delegate instanceof LazyScopedProvider) {
            return (LazyScopedProvider) (Object) delegate;
        }
        LazyScopedProvider ci = new LazyScopedProvider();
        ci.instance = UNINITIALIZED;
        ci.factory = delegate;
        return ci;
    }
}
