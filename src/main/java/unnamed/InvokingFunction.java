/*
 * Turns a list of elements into a CompositeInterface by calling the wrapped function; a result of
 * any other type fails the cast with a ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class InvokingFunction extends ListConverter {
    public final Function1 function;

    public InvokingFunction(Function1 function) {
        this.function = function;
    }

    @Override
    public final CompositeInterface convert(List elements) {
        final Object function = this.function.invoke(elements);
        return (CompositeInterface) function;
    }
}
