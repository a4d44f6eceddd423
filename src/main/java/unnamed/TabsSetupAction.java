/*
 * Runs one of two fragment updates, picked by type: wiring a non-empty list of pages into the view
 * pager and its tabs, or showing and hiding the loading spinner. Both paths read views through the
 * fragment's binding holder, which is null when no view exists, and return the unit value.
 */
package unnamed;

import com.google.android.material.tabs.TabLayoutMediator;
import kotlin.jvm.functions.Function1;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.List;
import java.util.Objects;

public final class TabsSetupAction implements Function1 {

    public final int type;
    public final LiveFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        VoidResult unit = VoidResult.INSTANCE;
        // 8 is View.GONE; it is replaced by 0, View.VISIBLE, only when loading is true.
        int i2 = 8;
        LiveFragment liveFragment = this.fragment;
        switch (i) {
            case 0:
                List list = (List) obj;
                // An empty list leaves the pager and tabs unchanged.
                if (list.size() > 0) {
                    LivePagerAdapter adapter = new LivePagerAdapter(liveFragment);
                    // Items are set before the adapter is attached, so the pager's first layout
                    // already sees them.
                    adapter.items = list;
                    ViewBindingHolder pagerBinding = liveFragment.binding;
                    if (pagerBinding != null) {
                        ((ViewPager2) pagerBinding.viewPager).setAdapter(adapter);
                    }
                    ViewBindingHolder tabsHolder = liveFragment.binding;
                    // Unlike the guarded calls around it, these throw NullPointerException if the
                    // binding has been cleared.
                    TabLayout tabLayout = Objects.requireNonNull(tabsHolder != null ? (TabLayout) tabsHolder.tabLayout : null);
                    ViewBindingHolder pagerHolder = liveFragment.binding;
                    ViewPager2 viewPager = Objects.requireNonNull(pagerHolder != null ? (ViewPager2) pagerHolder.viewPager : null);
                    // The mediator keeps the tabs in step with the pager pages, taking each tab's
                    // setup from the same list.
                    new TabLayoutMediator(tabLayout, viewPager, new ActionDispatcher(8, list, liveFragment)).attach();
                    ViewBindingHolder listenerBinding = liveFragment.binding;
                    if (listenerBinding != null) {
                        ((TabLayout) listenerBinding.tabLayout).addOnTabSelectedListener(new TabSelectionListener(viewPager, 1));
                    }
                }
                break;
            default:
                Boolean loading = (Boolean) obj;
                ViewBindingHolder viewBindingHolder = liveFragment.binding;
                if (viewBindingHolder != null) {
                    ProgressBar progressBar = (ProgressBar) viewBindingHolder.secondaryView;
                    // For example, true makes the bar visible, and false leaves it GONE.
                    if (loading.booleanValue()) {
                        i2 = 0;
                    }
                    progressBar.setVisibility(i2);
                    break;
                }
                break;
        }
        return unit;
    }

    public TabsSetupAction(LiveFragment liveFragment, int i) {
        this.type = i;
        this.fragment = liveFragment;
    }
}
