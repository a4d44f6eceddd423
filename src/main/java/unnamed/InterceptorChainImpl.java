/*
 * Walks a list of interceptors. Each proceed call creates a new chain one index further on and
 * hands it to the current interceptor, which can call proceed on it to pass the request to the
 * next one.
 */
package unnamed;

import java.util.List;

/** The chain from one interceptor on: [request] is what the interceptor at [index] gets. */
public final class InterceptorChainImpl implements InterceptorChain {
    public final List<Interceptor> interceptors;
    public final int index;
    public final InflateRequest request;

    public InterceptorChainImpl(List<Interceptor> interceptors, int index, InflateRequest request) {
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public InflateResult proceed(InflateRequest request) {
        // An index at or past the list's size throws instead of returning; on an empty list, even
        // index 0 throws.
        if (index >= interceptors.size()) {
            throw new AssertionError("no interceptors added to the chain");
        }
        return interceptors.get(index).intercept(new InterceptorChainImpl(interceptors, index + 1, request));
    }
}
