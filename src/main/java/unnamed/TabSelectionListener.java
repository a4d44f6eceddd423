package unnamed;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pairs a tab layout with one pager; type 0 expects a ViewPager, any other type a ViewPager2.
 */
public final class TabSelectionListener implements TabSelectionHandler {
    public final int type;
    public final ViewGroup pager;

    public TabSelectionListener(ViewGroup viewPager, int i) {
        this.type = i;
        this.pager = viewPager;
    }

    private final void handleTabUnselected(com.google.android.material.tabs.a tab) {
    }

    private final void handleTabReselected(com.google.android.material.tabs.a tab) {
    }

    private final void handleTabAdded(com.google.android.material.tabs.a tab) {
    }

    private final void handleTabRemoved(com.google.android.material.tabs.a tab) {
    }

    @Override
    public final void onTabSelected(com.google.android.material.tabs.a tab) {
        int i = this.type;
        ViewGroup viewPager = this.pager;
        // The pager is cast by type, so a type that does not match the pager class throws
        // ClassCastException.
        switch (i) {
            case 0:
                ((ViewPager) viewPager).setCurrentItem(tab.c);
                return;
            default:
                ((ViewPager2) viewPager).setCurrentItem(tab.c, true);
                return;
        }
    }

    /**
     * Unselect and reselect do nothing for either type.
     */
    @Override
    public final void onTabUnselected(com.google.android.material.tabs.a tab) {
        int i = this.type;
    }

    @Override
    public final void onTabReselected(com.google.android.material.tabs.a tab) {
        int i = this.type;
    }
}
