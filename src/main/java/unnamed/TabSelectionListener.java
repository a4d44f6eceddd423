/*
 * Moves a pager to the position of whichever tab is selected. Unselecting or reselecting a tab
 * does nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int type;
    public final ViewGroup pager;

    /**
     * The pager must be a ViewPager when type is 0 and a ViewPager2 otherwise, or the cast in
     * onTabSelected throws ClassCastException.
     */
    public TabSelectionListener(ViewGroup viewPager, int i) {
        this.type = i;
        this.pager = viewPager;
    }

    private final void handleTabUnselected(TabLayout.Tab tab) {
    }

    private final void handleTabReselected(TabLayout.Tab tab) {
    }

    private final void handleTabAdded(TabLayout.Tab tab) {
    }

    private final void handleTabRemoved(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int i = this.type;
        ViewGroup viewPager = this.pager;
        switch (i) {
            case 0:
                ((ViewPager) viewPager).setCurrentItem(tab.getPosition());
                return;
            default:
                ((ViewPager2) viewPager).setCurrentItem(tab.getPosition(), true);
                return;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int i = this.type;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        int i = this.type;
    }
}
