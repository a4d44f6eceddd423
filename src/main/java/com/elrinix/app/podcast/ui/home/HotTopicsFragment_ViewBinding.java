/*
 * Connects HotTopicsFragment's four view fields to views looked up by id in a given root view, and
 * unbind clears those fields again.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class HotTopicsFragment_ViewBinding implements Unbinder {
    private HotTopicsFragment target;

    @UiThread
    public HotTopicsFragment_ViewBinding(HotTopicsFragment target, View source) {
        this.target = target;

        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_categories, "field 'rvCategory'",RecyclerView.class);
        target.rvHotTopics = Utils.findRequiredViewAsType(source, R.id.rv_hot_topics, "field 'rvHotTopics'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbLoading'", ProgressBar.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotTopicsFragment target = this.target;
        // A second unbind call throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCategory = null;
        target.rvHotTopics = null;
        target.pbLoading = null;
        target.appBarLayout = null;
    }

}
