/*
 * Abstract data binding for a screen made of a title bar and a tab layout over a view pager,
 * inside a root ConstraintLayout. It only exposes these views as final fields.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrinix.app.podcast.widget.TitleBar;

public abstract class TabbedPageBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final TitleBar titleBar;
    public final ViewPager viewPager;

    public TabbedPageBinding(DataBindingComponent _bindingComponent, View _root, ConstraintLayout rootLayout, TabLayout tabLayout, TitleBar titleBar, ViewPager viewPager) {
        // The 0 tells ViewDataBinding that this layout has no observable local fields to track.
        super((Object) _bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }
}
