/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and passes each changed value to it.
 * Equality and hash code are both taken from the wrapped function, so two wrappers around equal
 * functions compare equal and hash alike. Kind 0 treats the delegate as a TaskFunction, and any
 * other kind uses it as a plain Function1; in every method the two branches behave the same.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class ObserverDelegateWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 delegate;

    public ObserverDelegateWrapper(Function1 function1, int i) {
        this.kind = i;
        this.delegate = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Only objects that are both Observer and FunctionAdapter can match, and their
                // delegates are compared with areEqual, which also treats two nulls as equal.
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        int i = this.kind;
        Function1 function1 = this.delegate;
        switch (i) {
            case 0:
                // The cast throws ClassCastException if a kind-0 wrapper holds some other
                // Function1, so kind 0 must be built with a TaskFunction.
                return (TaskFunction) function1;
            default:
                return function1;
        }
    }

    @Override
    public final int hashCode() {
        int i = this.kind;
        switch (i) {
            case 0:
                // Hashes the same delegate that equals compares, so equal wrappers get equal hash
                // codes.
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        Function1 function1 = this.delegate;
        switch (i) {
            case 0:
                ((TaskFunction) function1).invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
