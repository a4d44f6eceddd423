/*
 * Binds RecommendAppFragment to its layout. The constructor finds each view by id, stores it in
 * the fragment's field and sends share-button taps through a debouncing listener to onShare.
 * unbind clears those fields and removes the listener.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.widget.TitleBar;

public class RecommendAppFragment_ViewBinding implements Unbinder {
    private RecommendAppFragment target;

    private View shareButtonView;

    @UiThread
    public RecommendAppFragment_ViewBinding(final RecommendAppFragment target, View source) {
        this.target = target;
        // Missing ids, or views of another type, make these lookups throw, and the quoted
        // description names the field in the error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.base_title_bar, "field 'titleBar'", TitleBar.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tvDays'", TextView.class);
        target.shareContentView = Utils.findRequiredViewAsType(source, R.id.share_content_view, "field 'shareContentView'", ConstraintLayout.class);
        shareButtonView = Utils.findRequiredView(source, R.id.ll_share_btn_container, "method 'onShare'");
        // The listener captures the final target parameter rather than the field, so it keeps
        // calling the same fragment until unbind removes it.
        shareButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShare(p0);
            }
        });
    }

    /**
     * Clears the fields and the click listener.
     */
    @Override
    public void unbind() {
        RecommendAppFragment target = this.target;
        // Returns early on a repeat call, since the first call set target to null.
        if (target == null) {
            return;
        }
        this.target = null;
        target.titleBar = null;
        target.tvUserName = null;
        target.tvDays = null;
        target.shareContentView = null;
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
    }
}
