/*
 * Supplies one list, assembled once when the class loads from LeadingItems, AdditionalItems and
 * CoreItems.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemListProvider implements ListSource {
    public static final ArrayList ALL_ITEMS;
    /**
     * Every instance returns the same static ArrayList, so a change made through one provider's
     * list shows in all of them.
     */
    public final ArrayList items = ItemListProvider.ALL_ITEMS;

    static {
        List list = CoreItems.ITEMS;
        ArrayList combined = ListUtils.concat(AdditionalItems.ITEMS, list);
        ALL_ITEMS = ListUtils.concat(LeadingItems.ITEMS, combined);
    }

    @Override
    public final List getItems() {
        return this.items;
    }
}
