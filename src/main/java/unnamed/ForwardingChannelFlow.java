/*
 * ChannelFlow with two modes selected by kind. Kind 0 treats the payload as a block that is
 * invoked with the producer scope. Any other kind treats the payload as an Iterable of flows; each
 * flow is collected in its own coroutine that sends into the shared producer. create rebuilds the
 * flow with the same payload for new context, capacity and overflow settings. produceImpl builds
 * its own producer coroutine only for kind 1.
 */
package unnamed;

public class ForwardingChannelFlow extends ChannelFlow {
    public final int kind;
    public final Object payload;

    public ForwardingChannelFlow(Object payload, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int kind) {
        super(context, capacity, onBufferOverflow);
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Object collectTo(ProducerScope producer, Continuation continuation) {
        int kind = this.kind;
        Object unit = Unit.INSTANCE;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                Object o = ((Function2) payload).invoke(producer, continuation);
                // The suspension marker is passed back so that the caller suspends; any other
                // result from the block is replaced by Unit.
                return o == CoroutineSingletons.COROUTINE_SUSPENDED ? o : unit;
            default:
                // One SendingCollector is shared by all launched flows, so their values interleave
                // into the same producer channel.
                SendingCollector emitter = new SendingCollector(producer);
                for (Flow flow : (Iterable<Flow>) payload) {
                    // Each flow runs as a child coroutine of the producer, and this method returns
                    // Unit right after launching them.
                    TaskUtils.launchCoroutineDefault(producer, null, null, new TaskCoroutine(flow, emitter, null, 15), 3);
                }
                return unit;
        }
    }

    @Override
    public ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return new ForwardingChannelFlow((Function2) payload, context, capacity, onBufferOverflow, 0);
            default:
                // Any non-zero kind is rebuilt as kind 1.
                return new ForwardingChannelFlow((Iterable) payload, context, capacity, onBufferOverflow, 1);
        }
    }

    @Override
    public ReceiveChannel produceImpl(CoroutineScope scope) {
        switch (kind) {
            // Only kind exactly 1 takes this path; other values use the superclass.
            case 1:
                SessionTaskContinuation task = new SessionTaskContinuation(this, null, 1);
                // The channel uses the flow's capacity with SUSPEND on overflow.
                l00 channel = PodcastUtils.createChannel(capacity, 4, BufferOverflow.SUSPEND);
                CoroutineContext newContext = GeneralUtils.newCoroutineContext(scope, context);
                ProducerCoroutine coroutine = new ProducerCoroutine(newContext, channel);
                coroutine.start(CoroutineStart.DEFAULT, coroutine, task);
                return coroutine;
            default:
                return super.produceImpl(scope);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                // For example, this produces "block[<block>] -> " followed by the superclass text.
                return "block[" + (Function2) payload + "] -> " + super.toString();
            default:
                return super.toString();
        }
    }
}
