/*
 * Connects DescFragmentInAudioPlayer to its layout. The constructor stores the follow container,
 * follow label, title and content views into the fragment and sends clicks on the container to
 * onFollowButtonClicked. unbind may run only once; it nulls those fields and removes the
 * container's listener.
 */
package com.elrinix.app.podcast.ui.player;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class DescFragmentInAudioPlayer_ViewBinding implements Unbinder {
    private DescFragmentInAudioPlayer target;

    private View viewFollowBtnContainer;

    @UiThread
    public DescFragmentInAudioPlayer_ViewBinding(final DescFragmentInAudioPlayer target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ll_follow_btn_container, "field 'llFollowBtnContainer' and method 'onFollowButtonClicked'");
        target.llFollowBtnContainer = Utils.castView(view, R.id.ll_follow_btn_container, "field 'llFollowBtnContainer'", LinearLayout.class);
        viewFollowBtnContainer = view;
        // The listener captures the final target parameter, so it would keep reaching the fragment
        // after unbind if it were not detached below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFollowButtonClicked(v);
            }
        });
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DescFragmentInAudioPlayer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first makes any repeated unbind throw instead of acting on fields
        // that are already null.
        this.target = null;

        target.llFollowBtnContainer = null;
        target.tvFollow = null;
        target.tvTitle = null;
        target.tvContent = null;

        // Only the container got a listener, so it is the only view whose listener needs clearing.
        viewFollowBtnContainer.setOnClickListener(null);
        viewFollowBtnContainer = null;
    }
}
