package unnamed;

/** Where an interceptor hands the inflation request on to the next one. */
public interface InterceptorChain {
    InflateResult proceed(InflateRequest request);
}
