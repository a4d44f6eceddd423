/*
 * Adapts a Kotlin function to the tb2 callbacks: k always answers false, and l hands each
 * throwable to that function unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackErrorHandler extends tb2 {
    public final Function1 lambda;

    public CallbackErrorHandler(Function1 function1) {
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
