/*
 * Supplies one navigation item list, built once at class load by combining the extra, secondary
 * and primary item lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class NavigationItems implements ItemProvider
{
    public static final ArrayList DEFAULT_ITEMS;

    /**
     * Every instance returns the same static list object, so a change made through one instance is
     * seen by all of them.
     */
    public final ArrayList items = NavigationItems.DEFAULT_ITEMS;

    static {
        List primary = PrimaryItems.items;
        ArrayList combined = CollectionUtils.plus(SecondaryItems.items, primary);
        DEFAULT_ITEMS = CollectionUtils.plus(ExtraItems.items, combined);
    }

    @Override
    public final List getItems() {
        return items;
    }
}
