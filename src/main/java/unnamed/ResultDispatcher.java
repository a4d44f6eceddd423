/*
 * Abstract hook that delivers a value to a coroutine continuation, with each subclass choosing
 * how.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class ResultDispatcher {
    public abstract void dispatch(
            Continuation continuation,
            Object value);
}
