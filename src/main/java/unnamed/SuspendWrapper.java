/*
 * Continuation for a call on channel: invokeSuspend stores the resumed value, sets the label's
 * sign bit and calls channel.E again with itself. A COROUTINE_SUSPENDED result passes through; any
 * other result is wrapped in n70.
 */
package unnamed;

public final class SuspendWrapper extends xk0 {
    public final l00 channel;

    public Object result;
    public int label;

    public SuspendWrapper(l00 channel, xk0 completion) {
        super(completion);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        value = channel.E(null, 0, 0L, this);
        return value == sl0.COROUTINE_SUSPENDED ? value : new n70(value);
    }
}
