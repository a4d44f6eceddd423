/*
 * A data source that passes CallOptions(28), the request queue, stream wrapper, tri-state and
 * request settings up to CallInfo with a false final flag. It keeps the lifecycle handle, cache
 * key, name and the identity map from the distribution bindings, and a PostLoader it builds from
 * itself plus the remaining arguments.
 */
package unnamed;

public final class FanClubPostsDataSource extends CallInfo {
    public static final BufferHolder EMPTY_BUFFER = new BufferHolder();
    /**
     * Built during field initialization, so it receives this before the constructor body runs.
     */
    public final ApiSessionHandler sessionHandler = new ApiSessionHandler(this);
    public boolean started = false;
    public final RequestQueue queue;
    public final LifecycleHandle lc;
    public final String cacheKey;
    public final String name;
    public final IdentityMapWrapper config;
    public final PostLoader loader;

    public FanClubPostsDataSource(LifecycleHandle lc, TriState triState, FetchQueue fetchQueue, DistributionBindings distributionBindings, TaskTracker taskTracker, Object tag, int index, int flags, String cacheKey, String name, RequestQueue queue, StreamWrapper streamWrapper, RequestSettings requestSettings) {
        super(new CallOptions(28), queue, streamWrapper, triState, requestSettings, false);
        this.queue = queue;
        this.lc = lc;
        this.cacheKey = cacheKey;
        this.name = name;
        this.config = distributionBindings.identityMap;
        Object defaultLoader = PostLoader.DEFAULT;
        Object owner = lc.owner;
        // The loader also gets this, after every other field has been assigned.
        this.loader = new PostLoader(this, index, queue, tag, fetchQueue, taskTracker, distributionBindings, flags);
    }
}
