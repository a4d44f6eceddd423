/*
 * A MultiMap list view that adds only the RandomAccess marker, letting index-based list algorithms
 * treat it as random access.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessWrappedList extends MultiMap implements RandomAccess {
   public RandomAccessWrappedList(ListMultimapBase ancestorMultimap, Object key, List delegateList, MultiMap ancestor) {
      super(ancestorMultimap, key, delegateList, ancestor);
   }
}
