/*
 * Random-access List type whose one added method takes a capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface MutableRandomAccessList extends List, RandomAccess {
   MutableRandomAccessList mutableCopyWithCapacity(int capacity);
}
