/*
 * List extension exposing raw elements, the underlying list and an unmodifiable view.
 */
package unnamed;

import java.util.List;

public interface ig2 extends List {
    Object getRaw(int index);

    List getUnderlyingElements();

    ig2 getUnmodifiableView();

    void n(v20 element);
}
