/*
 * Connects RecommendedFragment's five bound view fields to the views with matching ids in the
 * inflated layout, and unbind sets them back to null. ButterKnife.bind in onCreateView creates it.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.youth.banner.Banner;

public class RecommendedFragment_ViewBinding implements Unbinder {
    private RecommendedFragment target;

    @UiThread
    public RecommendedFragment_ViewBinding(RecommendedFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another class, so the layout
        // must contain all five views.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
        target.fabRecorder = Utils.findRequiredViewAsType(source, R.id.fabRecorder, "field 'fabRecorder'", FloatingActionButton.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mainRecyclerView'", RecyclerView.class);
        target.podcastBanner = Utils.findRequiredViewAsType(source, R.id.podcast_banner, "field 'podcastBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        RecommendedFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.srl = null;
        target.fabRecorder = null;
        target.appBarLayout = null;
        target.mainRecyclerView = null;
        target.podcastBanner = null;
    }
}
