/*
 * Declares a single iterator method, so implementers can be walked element by element.
 */
package unnamed;

import java.util.Iterator;

public interface ValueIterable {
    Iterator iterator();
}
