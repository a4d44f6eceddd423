package unnamed;

public final class CallbackErrorHandler extends tb2 {
    public final bs1 lambda;

    public CallbackErrorHandler(bs1 function1) {
        this.lambda = function1;
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final void l(Throwable th) {
        this.lambda.invoke(th);
    }
}
