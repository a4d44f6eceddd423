/*
 * Holds the top-fans screen's views, which the caller has already inflated, and getRoot returns
 * the ConstraintLayout as the content view.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrinix.app.podcast.widget.TitleBar;
import com.google.android.material.tabs.TabLayout;

/** Binding of activity_top_like_value: the tabs, the title bar and the pages of the top fans. */
public final class ActivityTopLikeValueBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final TitleBar titleBar;
    public final ViewPager2 vpMain;

    /**
     * Each argument is stored as given, with no lookup or null check, so the caller must find the
     * views first.
     */
    public ActivityTopLikeValueBinding(ConstraintLayout root, TabLayout tabLayout, TitleBar titleBar, ViewPager2 vpMain) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.vpMain = vpMain;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
