/*
 * Passes name-resolution results and errors for a channel onto the channel's executor as tasks, so
 * both are handled there rather than on the caller's thread. The resolver must not be null, and an
 * error must carry a non-OK status.
 */
package unnamed;

public final class ResolutionListener extends Preconditions2 {
    public final AppComponent2 channel;
    public final ChannelHelper helper;
    public final CoroutineLauncher resolver;

    public ResolutionListener(AppComponent2 channel, ChannelHelper helper, AddressResolver resolver) {
        this.channel = channel;
        this.helper = helper;
        AppUtils.checkNotNullWithMessage(resolver, "resolver");
        this.resolver = resolver;
    }

    @Override
    public final void setListener(final TaskState status) {
        AppUtils.checkArgument(!status.isOk(), "the error status must not be OK");
        this.channel.executor.execute(new AdLoadTask(17, this, status));
    }

    @Override
    public final void setCallback(final ResolvedAddressInfo request) {
        this.channel.executor.execute(new ChannelTask(12, this, request));
    }
}
