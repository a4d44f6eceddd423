/*
 * Adapts an upstream source to BaseObservable. Each subscription wraps the observer in a
 * ForwardingObserver and subscribes it to the same upstream, and createDelegate builds a new
 * UpstreamDelegate over that upstream.
 */
package unnamed;

public final class WorkerAdapter extends BaseObservable {
    public final UpstreamSource upstream;

    public WorkerAdapter(UpstreamSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public final void subscribeActual(ResultCallback2 observer) {
        ForwardingObserver parent = new ForwardingObserver(observer, 2);
        this.upstream.subscribe(parent);
    }

    public final UpstreamDelegate createDelegate() {
        return new UpstreamDelegate(this.upstream);
    }
}
