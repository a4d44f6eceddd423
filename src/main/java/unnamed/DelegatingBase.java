/*
 * Forwards every AppUtils operation shown here to the object returned by getDelegate. That method
 * is called again on each forwarded call, so a subclass may swap the delegate at any time. Only
 * dispatch and createJob may be overridden; the other forwarders are final.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public abstract class DelegatingBase extends AppUtils {
    public abstract AppUtils getDelegate();

    @Override // unnamed.AppUtils
    public final GeneralUtils getScope() {
        return getDelegate().getScope();
    }

    @Override // unnamed.AppUtils
    public void dispatch(ConnectivityState connectivityState, RequestFactory requestFactory) {
        getDelegate().dispatch(connectivityState, requestFactory);
    }

    @Override // unnamed.AppUtils
    public final ScheduledExecutorService getScheduledExecutor() {
        return getDelegate().getScheduledExecutor();
    }

    @Override // unnamed.AppUtils
    public final SerialExecutor getTaskRunner() {
        return getDelegate().getTaskRunner();
    }

    @Override // unnamed.AppUtils
    public TaskUtils createJob(JobArgs args) {
        return getDelegate().createJob(args);
    }

    @Override // unnamed.AppUtils
    public final void release() {
        getDelegate().release();
    }

    @Override
    public final String toString() {
        // The text names this type and lists the delegate under the key delegate.
        ConnectivityCallbackHolder helper = MiscUtils.typeNameOf(this);
        helper.add(getDelegate(), "delegate");
        return helper.toString();
    }
}
