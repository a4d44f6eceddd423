/*
 * Holds the live tab's views, each found once by id under a FrameLayout root: the category tabs,
 * the ViewPager2 of their pages and the loading bar.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elrinix.app.podcast.R;
import com.google.android.material.tabs.TabLayout;

/** View binding of fragment_live: the category tabs, their pages and the loading bar. */
public final class FragmentLiveBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final ProgressBar pbLoading;

    private FragmentLiveBinding(FrameLayout root) {
        this.rootView = root;
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.pbLoading = root.findViewById(R.id.pb_loading);
    }

    public static FragmentLiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With false here, inflate returns the root itself. When attachToParent is true the root
        // is then added to parent, which must not be null.
        View root = inflater.inflate(R.layout.fragment_live, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new FragmentLiveBinding((FrameLayout) root);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
