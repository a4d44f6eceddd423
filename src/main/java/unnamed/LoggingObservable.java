/*
 * Subscribes each callback to the wrapped source through a TaggedDelegate, which is given both
 * this observable and the callback.
 */
package unnamed;

public final class LoggingObservable extends BaseSource {
    public final BaseSource source;

    public LoggingObservable(BaseSource source, ErrorLogger errorLogger) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(ResultCallback2 callback) {
        this.source.subscribe(new TaggedDelegate(this, callback));
    }
}
