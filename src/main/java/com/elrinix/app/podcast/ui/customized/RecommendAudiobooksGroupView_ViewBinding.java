/*
 * Looks up RecommendAudiobooksGroupView's child views under source, assigns them to its fields and
 * routes taps on the "more" view to onMore. unbind reverses this exactly once.
 */
package com.elrinix.app.podcast.ui.customized;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class RecommendAudiobooksGroupView_ViewBinding implements Unbinder {
    private RecommendAudiobooksGroupView target;

    private View moreClickView;

    @UiThread
    public RecommendAudiobooksGroupView_ViewBinding(final RecommendAudiobooksGroupView target, View source) {
        this.target = target;
        target.tvCateName = Utils.findRequiredViewAsType(source, R.id.rcmd_cate_name, "field 'tvCateName'", TextView.class);
        // One lookup serves both the field and the click method. The description string names both
        // so Butter Knife's error message can explain a missing view.
        View view = Utils.findRequiredView(source, R.id.rcmd_cate_more, "field 'tvMore' and method 'onMore'");
        target.tvMore = Utils.castView(view, R.id.rcmd_cate_more, "field 'tvMore'", TextView.class);
        moreClickView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so one burst of taps
        // starts the activity once.
        moreClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMore(p0);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_recommend_group, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendAudiobooksGroupView target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCateName = null;
        target.tvMore = null;
        target.rv = null;

        // Removing the listener drops the closure's hold on the target view.
        moreClickView.setOnClickListener(null);
        moreClickView = null;
    }
}
