/*
 * Singleton subscription that holds no elements: cancel and clear do nothing, isEmpty is true,
 * poll gives null and offer throws. complete and error hand a subscriber INSTANCE through b before
 * sending the terminal signal.
 */
package unnamed;

public enum EmptySubscription implements gx3 {
    INSTANCE;

    public void cancel() {
    }

    public void clear() {
    }

    public boolean isEmpty() {
        return true;
    }

    public boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    public Object poll() {
        return null;
    }

    public void request(long j) {
        // The requested amount is only passed to fs4.c, since there is nothing to emit.
        fs4.c(j);
    }

    @Override
    public int c(int i) {
        return 2;
    }

    public String toString() {
        return "EmptySubscription";
    }

    public static void complete(Subscriber2 s) {
        s.b(INSTANCE);
        s.onComplete();
    }

    public static void error(Throwable error, Subscriber2 s) {
        s.b(INSTANCE);
        s.onError(error);
    }
}
