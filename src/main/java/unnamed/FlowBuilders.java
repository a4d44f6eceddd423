/*
 * Static helpers that build channel-backed flows on Dispatchers2 with capacity -2 and SUSPEND
 * overflow. One runs a transform over a source flow, and the other forwards values from an array
 * of flows.
 */
package unnamed;

public abstract class FlowBuilders {
    public static final int defaultConcurrencyIndex;

    static {
        // Passed to systemProp as the default, with 1 and Integer.MAX_VALUE as the bounds.
        long def = 16;
        long low = 1;
        long high = Integer.MAX_VALUE;
        defaultConcurrencyIndex = 0;
        // The property is read, but its value is not kept
        kotlinx.coroutines.internal.SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", def, low, high);
    }

    public static final ReactiveChannelFlow produceFlow(hk1 source, ps1 transform) {
        FlowTransformContinuation continuation = new FlowTransformContinuation(transform, null);
        return new ReactiveChannelFlow(continuation, source, Dispatchers2.INSTANCE, -2, h00.SUSPEND);
    }

    public static final ForwardingChannelFlow flowOfAll(hk1... flows) {
        Object list;
        // An empty argument list uses the shared z41 instance instead of wrapping an empty array.
        if (flows.length == 0) {
            list = z41.INSTANCE;
        } else {
            list = new ArrayIterable(flows, 0);
        }
        Object obj = list;
        Dispatchers2 def = Dispatchers2.INSTANCE;
        return new ForwardingChannelFlow(obj, def, -2, h00.SUSPEND, 1);
    }
}
