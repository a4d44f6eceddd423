/*
 * Connects MyPdcActivity's @BindView fields and its share-hint click handler to views inside a
 * source view, and clears them again. The constructor looks up each id with ButterKnife's
 * required-view helpers, which fail when a view is missing or has the wrong type. unbind nulls the
 * same fields and detaches the click listener, and it may run only once per binding.
 */
package com.elrinix.app.podcast.ui.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

public class MyPdcActivity_ViewBinding implements Unbinder {
    private MyPdcActivity target;

    /**
     * Kept separately because unbind nulls target.shareHintView but still needs this view to
     * remove its listener.
     */
    private View shareHintViewRef;

    @UiThread
    public MyPdcActivity_ViewBinding(MyPdcActivity target, View source) {
        this.target = target;

        target.rvEpisodes = Utils.findRequiredViewAsType(source, R.id.lvEpisodes, "field 'rvEpisodes'", RecyclerView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.mypdc_content_container, "field 'contentContainer'", CoordinatorLayout.class);
        target.headerViewPager = Utils.findRequiredViewAsType(source, R.id.headerViewPager, "field 'headerViewPager'", ViewPager.class);
        target.ivBlurBg = Utils.findRequiredViewAsType(source, R.id.ivBlurBg, "field 'ivBlurBg'", ImageView.class);
        target.vpIndicator1 = Utils.findRequiredViewAsType(source, R.id.top_vp_indicator1, "field 'vpIndicator1'", ImageView.class);
        target.vpIndicator2 = Utils.findRequiredViewAsType(source, R.id.top_vp_indicator2, "field 'vpIndicator2'", ImageView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.pdc_title_bar, "field 'titleView'", TitleBar.class);
        target.llPdcHeaderBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_pdc_header_bottom_bar, "field 'llPdcHeaderBottomBar'", LinearLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
        target.pdcInfoRootContainer = Utils.findRequiredViewAsType(source, R.id.pdcInfoRootContainer, "field 'pdcInfoRootContainer'", LinearLayout.class);
        View view;
        // A single lookup serves both the field and the click handler, so the description names
        // both.
        view = Utils.findRequiredView(source, R.id.share_hint_view, "field 'shareHintView' and method 'onShareHintViewClick'");
        target.shareHintView = Utils.castView(view, R.id.share_hint_view, "field 'shareHintView'", LinearLayout.class);
        shareHintViewRef = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding
        // to onShareHintViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareHintViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPdcActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvEpisodes = null;
        target.contentContainer = null;
        target.headerViewPager = null;
        target.ivBlurBg = null;
        target.vpIndicator1 = null;
        target.vpIndicator2 = null;
        target.titleView = null;
        target.llPdcHeaderBottomBar = null;
        target.appBarLayout = null;
        target.pdcInfoRootContainer = null;
        target.shareHintView = null;

        // Removes the listener so the view no longer holds a reference back to the activity.
        shareHintViewRef.setOnClickListener(null);
        shareHintViewRef = null;

    }
}
