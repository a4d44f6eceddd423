/*
 * Forwards load-balancer calls to the active delegate and allows switching to a new balancer
 * factory. A switch first shuts down any pending delegate and resets the state to CONNECTING with
 * EMPTY_PICKER. A factory that differs from the current one gets a new delegate built around a
 * DelegatingStateMachine, and that delegate becomes current at once unless inBatch is set.
 * Promotion pushes the stored state and picker to the channel, shuts down the old current delegate
 * and returns the pending slot to the idle initial delegate.
 */
package unnamed;

public final class SwitchingLoadBalancer extends LoadBalancerBase {

    public final DelegatingBase channel;
    public final IdleLoadBalancer initialDelegate;
    public LoadBalancerBase pendingDelegate;
    public LoadBalancerBase currentDelegate;
    public BalancerFactory pendingFactory;
    public BalancerFactory currentFactory;
    public ChannelState connectivityState;
    public RequestFactory picker;
    public boolean inBatch;

    public static final BufferPicker EMPTY_PICKER = new BufferPicker(1);

    public SwitchingLoadBalancer(DelegatingBase delegatingBase) {
        IdleLoadBalancer idleLoadBalancer = new IdleLoadBalancer(this);
        this.initialDelegate = idleLoadBalancer;
        this.currentDelegate = idleLoadBalancer;
        this.pendingDelegate = idleLoadBalancer;
        this.channel = delegatingBase;
    }

    @Override
    public final boolean canHandleEmptyAddresses() {
        return getDelegate().canHandleEmptyAddresses();
    }

    @Override
    public final void handleNameResolutionError(Status2 status2) {
        getDelegate().handleNameResolutionError(status2);
    }

    @Override
    public final void handleResolvedAddresses(AddressResolution resolvedAddresses) {
        getDelegate().handleResolvedAddresses(resolvedAddresses);
    }

    @Override
    public final void requestConnection() {
        getDelegate().requestConnection();
    }

    @Override
    public final void shutdown() {
        // When nothing is pending, the pending slot holds the idle initial delegate, so that
        // delegate is shut down as well.
        this.pendingDelegate.shutdown();
        this.currentDelegate.shutdown();
    }

    @Override
    public final String toString() {
        ConnectivityCallbackHolder typeNameOf = ObjectUtils.typeNameOf(this);
        typeNameOf.add(getDelegate(), "delegate");
        return typeNameOf.toString();
    }

    public final LoadBalancerBase getDelegate() {
        LoadBalancerBase loadBalancer = this.pendingDelegate;
        IdleLoadBalancer idleLoadBalancer = this.initialDelegate;
        // The idle initial delegate in the pending slot means nothing is pending, so calls go to
        // the current delegate; otherwise the pending delegate receives them.
        if (loadBalancer == idleLoadBalancer) {
            return this.currentDelegate;
        }
        return loadBalancer;
    }

    public final void promotePending() {
        this.channel.updateBalancingState(this.connectivityState, this.picker);
        this.currentDelegate.shutdown();
        this.currentDelegate = this.pendingDelegate;
        this.currentFactory = this.pendingFactory;
        this.pendingDelegate = this.initialDelegate;
        this.pendingFactory = null;
    }

    public final void switchToFactory(BalancerFactory loadBalancerProvider) {
        // Asking again for the factory that is already pending changes nothing, not even the state
        // or picker.
        if (loadBalancerProvider == this.pendingFactory) {
            return;
        }
        this.pendingDelegate.shutdown();
        this.pendingDelegate = this.initialDelegate;
        this.pendingFactory = null;
        this.connectivityState = ChannelState.CONNECTING;
        this.picker = EMPTY_PICKER;
        // Switching back to the current factory only cancels the pending delegate and keeps the
        // current one.
        if (loadBalancerProvider == this.currentFactory) {
            return;
        }
        DelegatingStateMachine delegatingStateMachine = new DelegatingStateMachine(this);
        LoadBalancerBase b = loadBalancerProvider.newLoadBalancer(delegatingStateMachine);
        // The state machine is given the balancer it serves before that balancer is stored as
        // pending.
        delegatingStateMachine.helper = b;
        this.pendingDelegate = b;
        this.pendingFactory = loadBalancerProvider;
        if (!this.inBatch) {
            promotePending();
        }
    }
}
