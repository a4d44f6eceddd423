/*
 * Call factory that ignores the request context and response type and always returns the delegate
 * given at construction.
 */
package unnamed;

public final class FixedResultProvider extends CallFactory {
    public final WindowUpdateListener delegate;

    public FixedResultProvider(WindowUpdateListener delegate) {
        this.delegate = delegate;
    }

    @Override public final RequestProducer createCall(RequestContext requestContext, ResponseType responseType) {
        return delegate;
    }
}
