/*
 * Serves one of two load balancers, chosen by which constructor ran. In mode 0 it relays a child
 * balancer's connectivity updates to a SwitchingLoadBalancer, which either promotes its pending
 * child or forwards the state to its channel. In mode 1 it belongs to an EjectingLoadBalancer: it
 * creates tracked subchannels and wraps pickers before passing them through a SwitchDelegate.
 * Every override switches on mode.
 */
package unnamed;

import java.util.List;

public final class DelegatingStateMachine extends DelegatingBase {
	public final int mode;
	public final LoadBalancer owner;
	/**
	 * In mode 1 this is the SwitchDelegate around the given AppUtils; the mode-0 constructor
	 * leaves it null, so it must be set to the served child balancer before dispatch.
	 */
	public Object helper;

	public DelegatingStateMachine(EjectingLoadBalancer ejectingLoadBalancer, AppUtils appUtils) {
		super();
		this.mode = 1;
		this.owner = ejectingLoadBalancer;
		this.helper = new SwitchDelegate(appUtils, 0);
	}

	@Override
	public TaskUtils createJob(SubchannelArgs subchannelArgs) {
		switch (this.mode) {
			case 1: {
				EjectingLoadBalancer ejectingLoadBalancer = (EjectingLoadBalancer) this.owner;
				com.google.common.collect.a trackers = ejectingLoadBalancer.addressTrackers;
				SwitchDelegate switchDelegate = (SwitchDelegate) this.helper;
				TrackedSubchannel trackedSubchannel = new TrackedSubchannel(ejectingLoadBalancer, subchannelArgs, switchDelegate);
				List list = subchannelArgs.addressGroups;
				// A subchannel for an already tracked address joins its tracker and inherits its ejection
				if (EjectingLoadBalancer.hasSingleAddress(list) && trackers.containsKey(((AddressGroup) list.get(0)).addresses.get(0))) {
					AddressTracker addressTracker = (AddressTracker) trackers.get(((AddressGroup) list.get(0)).addresses.get(0));
					addressTracker.addSubchannel(trackedSubchannel);
					// A non-null ejectionTime marks the tracker as ejected, so the new subchannel
					// starts out ejected too.
					if (addressTracker.ejectionTime != null) {
						trackedSubchannel.eject();
					}
				}
				return trackedSubchannel;
			}
			default:
				return super.createJob(subchannelArgs);
		}
	}

	@Override
	public final AppUtils getDelegate() {
		switch (this.mode) {
			case 0:
				return ((SwitchingLoadBalancer) this.owner).channel;
			default:
				return (SwitchDelegate) this.helper;
		}
	}

	@Override
	public final void dispatch(ConnectivityState connectivityState, RequestFactory requestFactory) {
		switch (this.mode) {
			case 0: {
				LoadBalancer balancer = (LoadBalancer) this.helper;
				SwitchingLoadBalancer switchingLoadBalancer = (SwitchingLoadBalancer) this.owner;
				LoadBalancer pendingDelegate = switchingLoadBalancer.pendingDelegate;
				ConnectivityState ready = ConnectivityState.READY;
				// A pending child's state and picker are stored; a READY state promotes it.
				// Updates from a balancer that is neither pending nor current are dropped.
				if (balancer == pendingDelegate) {
					AppUtils.checkState(switchingLoadBalancer.inBatch, "there's pending lb while current lb has been out of READY");
					switchingLoadBalancer.connectivityState = connectivityState;
					switchingLoadBalancer.picker = requestFactory;
					if (connectivityState == ready) {
						switchingLoadBalancer.promotePending();
					}
				} else if (balancer == switchingLoadBalancer.currentDelegate) {
					// inBatch records whether the current child is READY; if it leaves READY while
					// a pending child other than initialDelegate exists, that child is promoted
					// instead of forwarding the state.
					boolean isReady = connectivityState == ready;
					switchingLoadBalancer.inBatch = isReady;
					if (!isReady && pendingDelegate != switchingLoadBalancer.initialDelegate) {
						switchingLoadBalancer.promotePending();
					} else {
						switchingLoadBalancer.channel.dispatch(connectivityState, requestFactory);
					}
				}
				return;
			}
			// In mode 1 the picker is wrapped in a PickerWrapper built with 2 before reaching the
			// SwitchDelegate.
			default:
				((SwitchDelegate) this.helper).dispatch(connectivityState, new PickerWrapper(requestFactory, 2));
				return;
		}
	}

	public DelegatingStateMachine(SwitchingLoadBalancer switchingLoadBalancer) {
		super();
		this.mode = 0;
		this.owner = switchingLoadBalancer;
	}
}
