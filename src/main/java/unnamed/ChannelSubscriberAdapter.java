/*
 * Subscribes each incoming observer to the held data source by wrapping it in a bm1.
 * createObserver builds an am1 around that same source.
 */
package unnamed;

public final class ChannelSubscriberAdapter extends jz2 {
    public final jm1 dataSource;

    public ChannelSubscriberAdapter(jm1 dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public final void c(d03 observer) {
        bm1 consumerObserver = new bm1(observer);
        this.dataSource.d(consumerObserver);
    }

    public final kl1 createObserver() {
        return new am1(dataSource);
    }
}
