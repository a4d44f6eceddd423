/*
 * Request factory that produces a PickResult2 in one of three ways: a fixed panic result built
 * from a throwable, a result made from a stored status, or a result from a wrapped factory that is
 * rebuilt when it carries a task.
 */
package unnamed;

public final class PickerWrapper extends RequestFactory {
    public final Object delegate;
    // 0: fixed panic result, 1: result from a status, else: wraps another picker
    public final int mode;

    /**
     * Builds one INTERNAL status that has the throwable as its cause, and create returns it on
     * every call. checkArgument requires the status not to be OK.
     */
    public PickerWrapper(Throwable th) {
        this.mode = 0;
        Status2 status = Status2.INTERNAL.withDescription("Panic! This is a bug!").withCause(th);
        AppUtils.checkArgument(!status.isOk(), "drop status shouldn't be OK");
        this.delegate = new PickResult2(null, null, status, true);
    }

    /**
     * delegate must be a Status2 for mode 1 and a RequestFactory for any mode above 1.
     */
    public PickerWrapper(Object obj, int i) {
        this.mode = i;
        this.delegate = obj;
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                // Only mode 0 prints its fields, so the panic result shows up in logs.
                ConnectivityCallbackHolder connectivityCallbackHolder = new ConnectivityCallbackHolder(PickerWrapper.class.getSimpleName());
                connectivityCallbackHolder.add((PickResult2) this.delegate, "panicPickResult");
                return connectivityCallbackHolder.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final PickResult2 create(RequestContext requestContext) {
        int i = this.mode;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                return (PickResult2) obj;
            case 1:
                return PickResult2.fromStatus((Status2) obj);
            default:
                RequestFactory requestFactory = (RequestFactory) obj;
                PickResult2 pickResultCreate = requestFactory.create(requestContext);
                TaskUtils task = pickResultCreate.task;
                // Without a task, the inner result is passed on unchanged.
                if (task == null) {
                    return pickResultCreate;
                }
                IdentityMapWrapper dispatcherState = task.getDispatcherState();
                // Rebuilds the result with the same task and a SafeValue. That value pairs the
                // dispatcher state's ContextKeys.KEY attribute with the inner call factory.
                return PickResult2.withTarget(task, new SafeValue((AttributeValue) dispatcherState.data.get(ContextKeys.KEY), pickResultCreate.callFactory));
        }
    }
}
