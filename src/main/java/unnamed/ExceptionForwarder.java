/*
 * Function reference that adapts a ThrowableHandler to a one-argument function: invoke passes the
 * Throwable to the handler and returns Unit.
 */
package unnamed;

public final class ExceptionForwarder extends FunctionReference implements Function1 {

    public ExceptionForwarder(Object target) {
        super(1, target, ThrowableHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object throwable) {
        ((ThrowableHandler) receiver).invoke((Throwable) throwable);
        return Unit.INSTANCE;
    }
}
