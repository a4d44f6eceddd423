/*
 * Chooses the transition used when an image request completes: a cross-fade of durationMillis for
 * resources that came from a data source other than the memory cache, and no animation otherwise.
 * Equality and hash code depend on the duration alone.
 */
package unnamed;

public final class CrossFadeTransitionFactory implements TransitionFactory {

    public final int durationMillis;

    public CrossFadeTransitionFactory(final int durationMillis) {
        this.durationMillis = durationMillis;

        if (durationMillis <= 0) {
            ErrorReporter.invalidArgument("durationMillis must be > 0.");
            // If invalidArgument returns, throw null raises a NullPointerException, so no factory
            // is built with a zero or negative duration.
            throw null;
        }
    }

    @Override
    public FadeTarget create(RequestTarget requestTarget, DataSourceInfo dataSourceInfo) {
        // Only ResourceInfo carries a data source to check; any other info gets no animation.
        if (!(dataSourceInfo instanceof ResourceInfo)) {
            return new NoAnimationTransition(requestTarget, dataSourceInfo);
        }

        if (((ResourceInfo) dataSourceInfo).dataSource == CacheSource.MEMORY_CACHE) {
            // Avoid adding a transition if the resource was immediately available in the memory cache.
            return new NoAnimationTransition(requestTarget, dataSourceInfo);
        }

        return new DrawableFadeTask(requestTarget, dataSourceInfo, durationMillis);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof CrossFadeTransitionFactory))
            return false;

        CrossFadeTransitionFactory crossFadeTransition = (CrossFadeTransitionFactory) obj;
        return durationMillis == crossFadeTransition.durationMillis;
    }

    @Override
    public int hashCode() {
        // Adds the hash of false, 1237, to 31 times the duration: 300 ms gives 9300 + 1237 =
        // 10537, matching equals, which compares durations only.
        return (31 * durationMillis) + Boolean.hashCode(false);
    }

}
