/*
 * Joins three static item lists with ListUtils.plus when the class loads, into one shared list.
 * Every instance's items field and getItems return that same list object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CombinedItemList implements ItemSource {

    public static final ArrayList ALL_ITEMS;
    public final ArrayList items = CombinedItemList.ALL_ITEMS;

    static {
        List firstItems = FirstItems.ITEMS;
        ArrayList plusSecond = ListUtils.plus(SecondItems.ITEMS, firstItems);
        ALL_ITEMS = ListUtils.plus(ThirdItems.ITEMS, plusSecond);
    }

    @Override
    public final List getItems() {
        return this.items;
    }
}
