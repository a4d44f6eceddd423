package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The caller's end of a live request of the view model: the result, or (as the function) the
 * error.
 */
public interface RequestCallback extends Function1 {
    void onResult(Object result);
}
