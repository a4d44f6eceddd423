/*
 * Marker interface that only narrows rx Action1 to a named type.
 */
package unnamed;

import rx.functions.Action1;

public interface LazyMessageMarker extends Action1 {
}
