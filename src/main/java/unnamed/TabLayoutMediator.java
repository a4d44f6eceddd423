/*
 * Keeps a TabLayout in step with a ViewPager2. attach forwards page events to the tab strip and
 * registers a tab-selection listener and an adapter observer. populateTabs rebuilds one tab per
 * adapter item. attach must be called only after the pager has an adapter, and only once; the
 * adapter it captures is the one used for every later rebuild.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutMediator {
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabStrategy;
    /**
     * Set only when attach succeeds. An attach that fails for lack of an adapter leaves it false,
     * so attach can be retried.
     */
    public boolean attached;
    /**
     * Captured at attach, so swapping the pager's adapter later is not picked up here.
     */
    public RecyclerView.Adapter<?> adapter;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy tabStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabStrategy = tabStrategy;
    }

    public final void attach() {
        if (!attached) {
            adapter = viewPager.getAdapter();
            if (adapter != null) {
                attached = true;
                // The listeners and the adapter observer are registered before the first populate,
                // so later adapter changes rebuild the tabs.
                // Material's public page listener moves the tab strip; ViewPager2 hands it each page event.
                final TabLayout.TabLayoutOnPageChangeListener pageListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
                viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageScrollStateChanged(int state) {
                        pageListener.onPageScrollStateChanged(state);
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }

                    @Override
                    public void onPageSelected(int position) {
                        pageListener.onPageSelected(position);
                    }
                });
                tabLayout.addOnTabSelectedListener(new TabSelectionListener(viewPager, 1));
                adapter.registerAdapterDataObserver(new PagerAdapterObserver(this));
                populateTabs();
                // Moves the indicator to the pager's current page with no offset.
                tabLayout.setScrollPosition(viewPager.getCurrentItem(), 0.0F, true, true);
            } else {
                // Problems are reported rather than thrown, and nothing is registered.
                ErrorReporter.report("TabLayoutMediator attached before ViewPager2 has an adapter");
            }
        } else {
            ErrorReporter.report("TabLayoutMediator is already attached");
        }
    }

    public final void populateTabs() {
        // Tabs are cleared first, so a rebuild never duplicates them.
        tabLayout.removeAllTabs();
        if (adapter != null) {
            int adapterCount = adapter.getItemCount();
            for (int i = 0; i < adapterCount; ++i) {
                TabLayout.Tab tab = tabLayout.newTab();
                tabStrategy.onConfigureTab(tab, i);
                // Tabs are added unselected, and the selection is settled once after the loop.
                tabLayout.addTab(tab, false);
            }
            if (adapterCount > 0) {
                int lastTabIndex = tabLayout.getTabCount() - 1;
                // The current item is clamped to the last tab. If the adapter shrank to 3 items
                // while the pager sits at 5, lastTabIndex is 2 and tab 2 is selected. With no
                // items, nothing is selected.
                int currentItem = Math.min(viewPager.getCurrentItem(), lastTabIndex);
                if (currentItem != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(currentItem), true);
                }
            }
        }
    }
}
