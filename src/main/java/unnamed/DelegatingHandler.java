/*
 * Base handler that forwards flush, close, onValue and logError to the ResultKt returned by
 * getDelegate, calling getDelegate afresh on every call so the target is whatever it returns at
 * that moment.
 */
package unnamed;

public abstract class DelegatingHandler extends ResultKt {
    public abstract ResultKt getDelegate();

    @Override
    public final void flush() {
        getDelegate().flush();
    }

    @Override
    public final void close() {
        getDelegate().close();
    }

    @Override
    public final void onValue(Object obj) {
        getDelegate().onValue(obj);
    }

    /**
     * Unlike the other forwards, logError is not final, so subclasses may change how errors are
     * handled.
     */
    @Override
    public void logError(String str, Throwable th) {
        getDelegate().logError(str, th);
    }

    @Override
    public final String toString() {
        ConnectivityCallbackHolder m = MiscUtils.typeNameOf(this);
        m.add(getDelegate(), "delegate");
        return m.toString();
    }
}
