package unnamed;

import kotlin.jvm.functions.Function1;
import rx.functions.Action1;

/**
 * A Kotlin function as the value end of an Rx subscription. The kind only tells the call sites
 * apart.
 */
public final class LambdaAction<T> implements Action1<T> {
    public final Function1 function;
    public final int kind;

    public LambdaAction(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void call(T value) {
        function.invoke(value);
    }
}
