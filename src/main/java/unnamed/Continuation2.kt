/*
 * Interface for an object that carries a coroutine context and accepts a success-or-failure
 * result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

public interface Continuation2<in T> {
    public abstract val context: CoroutineContext

    public abstract fun resumeWith(result: Result<T>)
}
