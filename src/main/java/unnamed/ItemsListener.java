/*
 * Receives item lists with a from-cache flag; onItemsUpdated defaults to nothing.
 */
package unnamed;

import java.util.ArrayList;

public interface ItemsListener {
  void updateItems(ArrayList items, boolean fromCache);

  default void onItemsUpdated(ArrayList newItems, boolean isFromCache) {
  }
}
