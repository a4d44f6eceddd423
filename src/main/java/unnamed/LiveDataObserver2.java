package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * An Observer that hands every value to a function (the form Kotlin gives observe(owner) { ... }).
 * The kind only tells the call sites apart.
 */
public final class LiveDataObserver2 implements Observer {
    public final Function1 function;
    public final int kind;

    public LiveDataObserver2(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    /** The same observer with the kind first (the order some screens build it in). */
    public LiveDataObserver2(int kind, Function1 function) {
        this(function, kind);
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
