/*
 * A List whose elements can also be appended as ByteString, read raw by index, or exposed as an
 * unmodifiable view.
 */
package unnamed;

import java.util.List;

public interface ElementList extends List {
    void addElement(ByteString element);

    Object getRaw(int index);

    List getUnderlyingElements();

    ElementList getUnmodifiableView();
}
