/*
 * Connects ListeningShareFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields and routes taps on the share button to onShareBtn, and
 * unbind later undoes all of this. The binding keeps the fragment and the share button so that
 * unbind can clear them.
 */
package com.elrinix.app.podcast.ui.listeninglevel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elrinix.app.podcast.R;

public class ListeningShareFragment_ViewBinding implements Unbinder {
    private ListeningShareFragment target;

    private View shareButtonView;

    @UiThread
    public ListeningShareFragment_ViewBinding(final ListeningShareFragment target, View source) {
        this.target = target;

        // Each lookup throws, with an error naming the field from its description string, when the
        // id is missing or the view has another type.
        target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", RoundedImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
        target.llViewToShare = Utils.findRequiredViewAsType(source, R.id.ll_share_img_container, "field 'llViewToShare'", LinearLayout.class);
        target.tvBooks = Utils.findRequiredViewAsType(source, R.id.tv_books, "field 'tvBooks'", TextView.class);
        target.tvMyTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_title, "field 'tvMyTitle'", TextView.class);
        shareButtonView = Utils.findRequiredView(source, R.id.ll_share_btn_container, "method 'onShareBtn'");
        shareButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view handed to onShareBtn is the tapped share button itself.
                target.onShareBtn(p0);
            }
        });
    }

    /**
     * Clears the fields and the click listener.
     */
    @Override
    public void unbind() {
        ListeningShareFragment target = this.target;
        // A second call finds target null and returns at once, so unbind may safely run more than
        // once.
        if (target == null) {
            return;
        }
        this.target = null;

        target.ivUserHead = null;
        target.tvUserName = null;
        target.tvHours = null;
        target.llViewToShare = null;
        target.tvBooks = null;
        target.tvMyTitle = null;

        // Removing the listener stops the button from holding the fragment through the anonymous
        // class after unbinding.
        shareButtonView.setOnClickListener(null);
        shareButtonView = null;
    }
}
