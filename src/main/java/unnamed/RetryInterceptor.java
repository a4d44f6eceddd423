/*
 * A network-chain interceptor that retries a connect step on one failure type and reports every
 * other failure to the request state before rethrowing it. Body reads get the same reporting
 * without any retry.
 */
package unnamed;

import java.io.IOException;

public final class RetryInterceptor implements ConnectInterceptor, FetchInterceptor {

    @Override
    public final ConnectResult intercept(InterceptorChain chain) throws IOException {

        RequestState2 op = chain.requestState;

        while (true) {
            try {
                // The finished check runs before every attempt, so a request that finishes between
                // retries ends with CancelException and is not retried.
                if (op.isFinished()) {
                    throw CancelException.INSTANCE;
                }
                return chain.proceed();
            } catch (IOException e) {
                // Only IoFailureException is retried, with no attempt limit. The chain is reset
                // and marked before the next pass.
                if (e instanceof IoFailureException) {
                    chain.retryState = 1;
                    chain.resetForRetry();
                    continue;
                }
                // Other failures are reported, and the current attempt index is recorded on the
                // source before the exception is rethrown.
                op.onError(e);
                SessionType snapshot = op.getSource();
                int attemptNumber = chain.attemptIndex;
                snapshot.attempts.add(attemptNumber);
                throw e;
            }
        }
    }

    @Override
    public final long contentLength(InterceptorChain chain) throws IOException {

        try {
            return chain.readBody();
        } catch (IOException e) {
            // Read errors are reported to the request state and rethrown; they are never retried.
            chain.requestState.onError(e);
            throw e;
        }
    }
}
