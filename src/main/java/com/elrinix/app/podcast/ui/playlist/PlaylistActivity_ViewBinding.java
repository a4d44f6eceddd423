/*
 * Attaches a PlaylistActivity's list view and loading bar from its root view to the activity's
 * fields. unbind sets both fields and its own target reference back to null.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PlaylistActivity_ViewBinding implements Unbinder {
    private PlaylistActivity target;

    @UiThread
    public PlaylistActivity_ViewBinding(PlaylistActivity target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing or the view has a different type.
        target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rvPlaylist, "field 'rvPlaylist'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaylistActivity target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvPlaylist = null;
        target.pbLoading = null;
    }
}
