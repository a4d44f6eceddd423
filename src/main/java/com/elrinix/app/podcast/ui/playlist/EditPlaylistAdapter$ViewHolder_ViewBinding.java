/*
 * Fills the eight view fields of one EditPlaylistAdapter.ViewHolder from its inflated row and
 * clears them on unbind. The holder reaches this class through ButterKnife.bind in its
 * constructor, so each row's lookups run once, when its holder is created rather than on every
 * rebind.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class EditPlaylistAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EditPlaylistAdapter.ViewHolder target;

    @UiThread
    public EditPlaylistAdapter$ViewHolder_ViewBinding(EditPlaylistAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        // Field names and view ids differ here, for example container for ll_container and
        // checkBox for cb. The quoted string names the field in the exception thrown when a view
        // is missing or has the wrong type.
        target.container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'container'", LinearLayout.class);
        target.draggableImageview = Utils.findRequiredViewAsType(source, R.id.ivDrag, "field 'draggableImageview'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvName'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb, "field 'checkBox'", CheckBox.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_episode_logo, "field 'ivLogo'", ImageView.class);
        target.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_pub_time, "field 'tvPubTime'", TextView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.ivDlInd = Utils.findRequiredViewAsType(source, R.id.ivDlInd, "field 'ivDlInd'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPlaylistAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a second unbind throws above rather than clearing
        // a holder twice.
        this.target = null;

        target.container = null;
        target.draggableImageview = null;
        target.tvName = null;
        target.checkBox = null;
        target.ivLogo = null;
        target.tvPubTime = null;
        target.tvDuration = null;
        target.ivDlInd = null;
    }
}
