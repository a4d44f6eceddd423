/*
 * Defines a keyed set of Elements, each itself a one-element context, with lookup, combining,
 * removal and folding.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    Object fold(Object initial, Function2 operation);

    Element get(Key key);

    CoroutineContext minusKey(Key key);

    CoroutineContext plus(CoroutineContext context);

    interface Key {
    }

    interface Element extends CoroutineContext {
        Key getKey();
    }
}
