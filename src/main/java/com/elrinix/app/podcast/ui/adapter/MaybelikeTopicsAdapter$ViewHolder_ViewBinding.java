/*
 * Connects a MaybelikeTopicsAdapter.ViewHolder to the title, check icon, logo and cover layer
 * inside one topic tile. The constructor stores the four views found by id, and unbind clears them
 * and forgets the holder, so a binding is cleared once.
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

public class MaybelikeTopicsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MaybelikeTopicsAdapter.ViewHolder holder;

    @UiThread
    public MaybelikeTopicsAdapter$ViewHolder_ViewBinding(MaybelikeTopicsAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        holder.title = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'title'", TextView.class);
        holder.checkIcon = Utils.findRequiredViewAsType(source, R.id.topic_check, "field 'checkIcon'", ImageView.class);
        holder.logo = Utils.findRequiredViewAsType(source, R.id.topic_logo, "field 'logo'", ImageView.class);
        // coverLayer is typed as a plain View, so the untyped lookup is used; it still throws if
        // the id is missing.
        holder.coverLayer = Utils.findRequiredView(source, R.id.cover_layer, "field 'coverLayer'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MaybelikeTopicsAdapter.ViewHolder holder = this.holder;
        // Reached on a second unbind, because the first call set holder to null.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.title = null;
        holder.checkIcon = null;
        holder.logo = null;
        holder.coverLayer = null;
    }
}
