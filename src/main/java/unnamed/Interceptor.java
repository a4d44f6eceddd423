/*
 * Declares one step that takes an InterceptorChain and returns an InflateResult.
 */
package unnamed;

public interface Interceptor {
    InflateResult intercept(InterceptorChain chain);
}
