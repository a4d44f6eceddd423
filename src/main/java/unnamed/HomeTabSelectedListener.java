/*
 * Routes tab selections on the home screen: tab 2 opens a create-content dialog rather than a
 * page, and the other tabs move the ViewPager2 to a page. A null tab is treated as position 0.
 * Reselecting tab 2 opens the dialog again only when no fragment tagged "create_content_dialog" is
 * still attached, so dialogs are not stacked.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewpager2.widget.ViewPager2;

import com.elrinix.app.podcast.ui.home.main.NewHomeActivity;

public final class HomeTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final NewHomeActivity activity;

    public HomeTabSelectedListener(NewHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        String message = "1 on tab selected: " + (tab != null ? Integer.valueOf(tab.getPosition()) : null);
        int defaultPosition = 0;
        Logger4.d(message);
        NewHomeActivity home = activity;
        // The dialog is kept on the activity's mPlaybackResultHandle, and the early return leaves
        // the pager on its current page.
        if (tab != null && tab.getPosition() == 2) {
            home.mPlaybackResultHandle = CreateContentMenuDialog.newInstance();
            home.mPlaybackResultHandle.show(home.getSupportFragmentManager(), "create_content_dialog");
            return;
        }
        int tabIndex = tab != null ? tab.getPosition() : 0;
        HomeBinding binding = home.binding;
        // Tab 2 opens a dialog instead of a page, so later tabs map to one page earlier.
        if (tabIndex > 2) {
            // An unset binding raises Kotlin's uninitialized-property error naming mBinding; the
            // following throw only satisfies the compiler and is never reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ViewPager2 viewPager = (ViewPager2) binding.viewPager;
            int position;
            if (tab != null) position = tab.getPosition();
            else position = 0;
            // Tab 3 shows page 2 and tab 4 shows page 3.
            viewPager.setCurrentItem(position - 1);
            int nextPosition;
            if (tab != null) nextPosition = tab.getPosition();
            else nextPosition = 0;
            Logger4.d(StringFormatter2.concat(nextPosition - 1, "2 on tab selected: "));
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ((ViewPager2) binding.viewPager).setCurrentItem(tab != null ? tab.getPosition() : defaultPosition);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        if (tab == null || tab.getPosition() != 2) return;
        NewHomeActivity home = activity;
        // The dialog stays attached while it is open, so a tag lookup that finds it skips creating
        // a second one.
        if (home.getSupportFragmentManager().findFragmentByTag("create_content_dialog") == null) {
            home.mPlaybackResultHandle = CreateContentMenuDialog.newInstance();
            home.mPlaybackResultHandle.show(home.getSupportFragmentManager(), "create_content_dialog");
        }
    }
}
