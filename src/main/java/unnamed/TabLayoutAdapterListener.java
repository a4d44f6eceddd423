/*
 * Listens for adapter changes on a ViewPager and passes the new adapter on to the TabLayout, but
 * only when that pager is the one held in the layout's R_2 field. The forceRelayout flag goes
 * along with it; requestRelayout sets the flag, and nothing in this class clears it.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutAdapterListener implements ViewPager.OnAdapterChangeListener {
    public boolean forceRelayout;
    public final TabLayout tabLayout;

    public TabLayoutAdapterListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public final void requestRelayout() {
        this.forceRelayout = true;
    }

    @Override
    public final void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        if (this.tabLayout.R_2 == pager) {
            this.tabLayout.l(newAdapter, this.forceRelayout);
        }

    }
}
