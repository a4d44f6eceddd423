/*
 * Supplies a fixed list, built once at class load by ListUtils.plus from ExtraItems.ITEMS and
 * BaseItems.ITEMS; every instance returns that same shared list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CombinedItemsProvider implements ItemListProvider {
    public static final ArrayList combinedItems;

    public final ArrayList items = CombinedItemsProvider.combinedItems;

    static {
        List baseItems = BaseItems.ITEMS;
        combinedItems = ListUtils.plus(ExtraItems.ITEMS, baseItems);
    }

    @Override
    public final List getItems() {
        return this.items;
    }
}
