package unnamed;

import kotlin.jvm.functions.Function1;
import rx.functions.Func1;

/**
 * A Kotlin function as the map step of an Rx chain. The kind only tells the call sites apart.
 */
public final class LambdaAdapter implements Func1 {
    public final Function1 function;
    public final int kind;

    public LambdaAdapter(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Object call(Object value) {
        return function.invoke(value);
    }
}
