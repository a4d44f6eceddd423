/*
 * Connects an ILikeAdapter.ViewHolder to the child views of one inflated episode row, then
 * disconnects it. The constructor finds five views by id and stores them in the holder's public
 * fields. unbind sets those fields to null and drops the holder reference, so each binding can be
 * cleared only once.
 */
package com.elrinix.app.podcast.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class ILikeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ILikeAdapter.ViewHolder holder;

    @UiThread
    public ILikeAdapter$ViewHolder_ViewBinding(ILikeAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // findRequiredViewAsType throws when the id is missing from the row or the view found is
        // not of the given class. The quoted field name appears in that error message.
        holder.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_episode_logo, "field 'ivLogo'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
        holder.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_episode_publishdate, "field 'tvPubTime'", TextView.class);
        holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_loading_status, "field 'tvStatus'", TextView.class);
        holder.ivDlBtn = Utils.findRequiredViewAsType(source, R.id.iv_download_btn, "field 'ivDlBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ILikeAdapter.ViewHolder holder = this.holder;
        // A second call to unbind ends here, because the first call already set holder to null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Nulling the fields lets the row's views be released even while the holder object stays
        // alive.
        holder.ivLogo = null;
        holder.tvTitle = null;
        holder.tvPubTime = null;
        holder.tvStatus = null;
        holder.ivDlBtn = null;
    }
}
