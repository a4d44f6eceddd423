/*
 * Links a SelectPlaylistActivity's single list view to its rvPlaylist field through ButterKnife
 * and clears that field on unbind.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class SelectPlaylistActivity_ViewBinding implements Unbinder {
    private SelectPlaylistActivity target;

    @UiThread
    public SelectPlaylistActivity_ViewBinding(SelectPlaylistActivity target, View source) {
        this.target = target;

        // Throws if rvPlaylist is absent from source or is not a RecyclerView.
        target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rvPlaylist, "field 'rvPlaylist'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPlaylistActivity target = this.target;
        // Once unbind has run, target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPlaylist = null;
    }
}
