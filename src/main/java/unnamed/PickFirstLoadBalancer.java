package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Uses one subchannel for the whole resolved address list and reports each state change through
 * the helper. On a non-empty address update, method a creates and starts the subchannel the first
 * time and reports CONNECTING; on later updates it only passes the new list on. Method c stops and
 * drops the subchannel and reports TRANSIENT_FAILURE with an error picker, method e starts the
 * subchannel if there is one, and method f stops it.
 */
public final class PickFirstLoadBalancer extends LoadBalancer {
    /**
     * The last state sent to the helper; it is IDLE until the first update.
     */
    public ConnectivityState currentState = ConnectivityState.IDLE;
    public final AppUtils helper;
    /**
     * null before the first usable address list and after c has run; a later update in either case
     * builds a new one.
     */
    public TaskUtils subchannel;

    public PickFirstLoadBalancer(AppUtils registryCustomizedEventLoopGroup) {
        this.helper = registryCustomizedEventLoopGroup;
    }

    @Override
    public final Status2 a(ResolvedAddresses resolvedAddresses) {
        List list = resolvedAddresses.a;
        // An empty list is handled as an error: c reports UNAVAILABLE with the list and its
        // attributes, and the same status is returned.
        if (list.isEmpty()) {
            Status2 status = Status2.UNAVAILABLE.withDescription("NameResolver returned no usable address. addrs=" + list + ", attrs=" + resolvedAddresses.b);
            c(status);
            return status;
        }
        Object obj = resolvedAddresses.c;
        // The list is shuffled only when the config is a BooleanHolder2 whose value is true. It is
        // copied first, so the caller's list keeps its order.
        if (obj instanceof BooleanHolder2) {
            Boolean bool = ((BooleanHolder2) obj).value;
            if (bool != null && bool.booleanValue()) {
                list = new ArrayList(list);
                Collections.shuffle(list, new Random());
            }
        }
        TaskUtils taskUtils = this.subchannel;
        AppUtils appUtils = this.helper;
        ConnectivityState connectivityState;
        ConstantResult constantResult;
        if (taskUtils == null) {
            DefaultParam builder = DefaultParam.newBuilder();
            builder.setAddresses(list);
            DefaultParam args = new DefaultParam(builder.addresses, builder.attributes, builder.options);
            TaskUtils createJob = appUtils.createJob(args);
            // The listener is attached before the subchannel starts, so no state change from it is
            // missed.
            createJob.setListener(new BalancerStateListener(this, createJob));
            this.subchannel = createJob;
            connectivityState = ConnectivityState.CONNECTING;
            constantResult = new ConstantResult(BalancerEntry.withSubchannel(createJob, null));
            // currentState is updated before the dispatch, so it already matches what the helper
            // is told.
            this.currentState = connectivityState;
            appUtils.dispatch(connectivityState, constantResult);
            createJob.onStart();
        } else {
            // The existing subchannel is reused with the new addresses, and no new state is
            // reported from here.
            taskUtils.updateAddresses(list);
        }
        return Status2.OK;
    }

    @Override
    public final void c(Status2 status2) {
        TaskUtils taskUtils = this.subchannel;
        if (taskUtils != null) {
            taskUtils.onStop();
            this.subchannel = null;
        }
        ConstantResult constantResult = new ConstantResult(BalancerEntry.withError(status2));
        ConnectivityState connectivityState = ConnectivityState.TRANSIENT_FAILURE;
        this.currentState = connectivityState;
        this.helper.dispatch(connectivityState, constantResult);
    }

    @Override
    public final void e() {
        TaskUtils taskUtils = this.subchannel;
        if (taskUtils != null) {
            taskUtils.onStart();
        }
    }

    @Override
    public final void f() {
        TaskUtils taskUtils = this.subchannel;
        if (taskUtils != null) {
            taskUtils.onStop();
        }
    }
}
