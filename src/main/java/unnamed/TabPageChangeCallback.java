/*
 * Keeps the home tab bar in step with pager swipes. Each selected page is stored on the activity
 * and mapped to a tab index. That tab is selected if it is not already, and the title bar is then
 * refreshed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final NewHomeActivity activity;

    @Override
    public void onPageSelected(int position) {
        int index;
        Logger4.d(StringFormatter2.concatInt(position, "on page selected: "));
        activity.currentTab = position;
        // Pages from 2 upward map one tab further on, so tab index 2 is skipped: page 2 selects
        // tab 3 and page 3 selects tab 4.
        if (position >= 2) {
            index = position + 1;
        } else {
            index = position;
        }
        HomeBinding binding = activity.binding;
        if (binding == null) {
            // If the binding has not been set, this throws, in the same way as Kotlin's lateinit
            // access.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        TabLayout.Tab tab = ((TabLayout) binding.tabLayout).getTabAt(index);
        // A missing tab is ignored, and a tab that is already selected is not selected again.
        if (tab != null && !tab.isSelected()) {
            HomeBinding currentBinding = activity.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TabLayout.Tab selectedTab = ((TabLayout) currentBinding.tabLayout).getTabAt(index);
            if (selectedTab != null) {
                selectedTab.select();
            }
        }
        activity.updateTitleBar();
    }

    public TabPageChangeCallback(NewHomeActivity activity) {
        super();
        this.activity = activity;
    }
}
