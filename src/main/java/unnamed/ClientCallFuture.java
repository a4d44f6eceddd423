/*
 * A future bound to one ClientCall: interrupting it cancels that call with a fixed message and no
 * cause, and its pending-state text includes the call under the name clientCall.
 */
package unnamed;

public final class ClientCallFuture extends AbstractFuture {
    public final ClientCall clientCall;

    public ClientCallFuture(ClientCall clientCall) {
        this.clientCall = clientCall;
    }

    @Override
    public final void interruptTask() {
        this.clientCall.cancel("GrpcFuture was cancelled", null);
    }

    @Override
    public final String pendingToString() {
        ObjectStringBuilder toStringHelper = ObjectHelpers.toStringBuilder(this);
        toStringHelper.add(this.clientCall, "clientCall");
        return toStringHelper.toString();
    }
}
