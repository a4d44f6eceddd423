/*
 * Holds a context, a capacity and an overflow strategy for a flow and leaves the actual work to
 * subclasses through collectTo and withContext. a merges requested settings into the stored ones
 * and returns this instance when nothing changes, otherwise a copy from withContext; collect runs
 * a z60 block through ur0.h, and produceIn starts a qu3 producer on a channel built from the
 * stored values.
 */
package unnamed;

import java.util.ArrayList;

public abstract class AbstractChannelFlow implements et1 {
    public final hl0 context;
    public final int capacity;
    public final h00 onBufferOverflow;

    public AbstractChannelFlow(hl0 coroutineContext, int i, h00 bufferOverflow) {
        this.context = coroutineContext;
        this.capacity = i;
        this.onBufferOverflow = bufferOverflow;
    }

    // Combines the requested context, capacity and overflow strategy with this flow's own
    @Override
    public final hk1 a(hl0 coroutineContext, int i, h00 bufferOverflow) {
        // The requested context is on the left of plus and this.context on the right; the merged
        // result is what gets compared with this.context below.
        hl0 plus = coroutineContext.plus(this.context);
        h00 bufferOverflow2 = h00.SUSPEND;
        h00 bufferOverflow3 = this.onBufferOverflow;
        int i2 = this.capacity;
        // Only a SUSPEND request merges capacities, and then the stored strategy wins; any other
        // request replaces capacity and strategy as given. A -3 on either side yields the other
        // side, a stored -2 keeps the request, a requested -2 keeps the stored value, otherwise
        // they add: 10 and 5 give 15, while Integer.MAX_VALUE and 1 wrap negative and are clamped
        // back to Integer.MAX_VALUE.
        if (bufferOverflow == bufferOverflow2) {
            if (i2 != -3) {
                if (i != -3) {
                    if (i2 != -2) {
                        if (i != -2) {
                            i += i2;
                            if (i < 0) {
                                i = Integer.MAX_VALUE;
                            }
                        } else {
                            i = i2;
                        }
                    }
                } else {
                    i = i2;
                }
            }
            bufferOverflow = bufferOverflow3;
        }
        // Returning this when the merged context, capacity and strategy all match avoids building
        // an identical copy through withContext.
        return (w92.b(plus, this.context) && i == i2 && bufferOverflow == bufferOverflow3) ? this : withContext(plus, i, bufferOverflow);
    }

    public abstract AbstractChannelFlow withContext(hl0 coroutineContext, int i, h00 bufferOverflow);

    public String getName() {
        return null;
    }

    public hk1 simplifiedFlow() {
        return null;
    }

    public abstract Object collectTo(ru3 producerScope, wk0 continuation);

    @Override
    public Object collect(ik1 collector, wk0 continuation) {
        z60 collectBlock = new z60(collector, this, null, 0);
        Object result = ur0.h(collectBlock, continuation);
        // Only the suspension marker passes through; any completed result is replaced by q35.a.
        return result == sl0.COROUTINE_SUSPENDED ? result : q35.a;
    }

    public w60 produceIn(rl0 coroutineScope) {
        int i = this.capacity;
        if (i == -3) {
            i = -2;
        }
        eh block = new eh(this, null, 1);
        l00 channel = qu1.a(i, 4, this.onBufferOverflow);
        hl0 newContext = j70.r(coroutineScope, this.context);
        qu3 producer = new qu3(newContext, channel);
        producer.e0(ul0.ATOMIC, producer, block);
        return producer;
    }

    @Override
    public String toString() {
        ArrayList arrayList = new ArrayList(4);
        String name = getName();
        if (name != null) {
            arrayList.add(name);
        }
        // Parts equal to their defaults (a null name, the v41.a context compared by identity,
        // capacity -3, SUSPEND) are left out of the text.
        v41 emptyContext = v41.a;
        hl0 coroutineContext = this.context;
        if (coroutineContext != emptyContext) {
            arrayList.add("context=" + coroutineContext);
        }
        int i = this.capacity;
        if (i != -3) {
            arrayList.add("capacity=" + i);
        }
        h00 bufferOverflow = h00.SUSPEND;
        h00 bufferOverflow2 = this.onBufferOverflow;
        if (bufferOverflow2 != bufferOverflow) {
            arrayList.add("onBufferOverflow=" + bufferOverflow2);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append('[');
        return StringFormatter2.appendAndBuild(sb, ed0.P0(arrayList, ", ", null, null, null, 62), ']');
    }
}
