/*
 * Connects a MyPdcAdapter.ViewHolder to the nine child views of one episode row: premium badge,
 * title, status, date, download button, draft tip, download indicator, comment icon and comment
 * count. unbind nulls all nine fields and drops the holder, and can run once.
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

public class MyPdcAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyPdcAdapter.ViewHolder holder;

    @UiThread
    public MyPdcAdapter$ViewHolder_ViewBinding(MyPdcAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // Each lookup throws if the row lacks the id or holds a view of another class, so any row
        // bound this way must contain all nine views.
        holder.ivPremium = Utils.findRequiredViewAsType(source, R.id.ivPremium, "field 'ivPremium'", ImageView.class);
        holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_episode_title, "field 'tvTitle'", TextView.class);
        holder.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_loading_status, "field 'tvStatus'", TextView.class);
        holder.tvPubTime = Utils.findRequiredViewAsType(source, R.id.tv_episode_publishdate, "field 'tvPubTime'", TextView.class);
        holder.ivDlBtn = Utils.findRequiredViewAsType(source, R.id.iv_download_btn, "field 'ivDlBtn'", ImageView.class);
        holder.tvDraftTip = Utils.findRequiredViewAsType(source, R.id.tvDraftTip, "field 'tvDraftTip'", TextView.class);
        holder.ivDlInd = Utils.findRequiredViewAsType(source, R.id.ivDlInd, "field 'ivDlInd'", ImageView.class);
        holder.ivComments = Utils.findRequiredViewAsType(source, R.id.iv_comments_icon, "field 'ivComments'", ImageView.class);
        holder.tvCommentsCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentsCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPdcAdapter.ViewHolder holder = this.holder;
        // A repeated unbind fails here, because holder was set to null on the first call.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Clearing the fields lets the row's views be released while the holder object lives on.
        holder.ivPremium = null;
        holder.tvTitle = null;
        holder.tvStatus = null;
        holder.tvPubTime = null;
        holder.ivDlBtn = null;
        holder.tvDraftTip = null;
        holder.ivDlInd = null;
        holder.ivComments = null;
        holder.tvCommentsCount = null;
    }
}
