package unnamed;

import rx.functions.Action1;

/**
 * An rx action that takes one value (a result or an error) and returns nothing.
 */
public interface ErrorAction extends Action1 {
}
