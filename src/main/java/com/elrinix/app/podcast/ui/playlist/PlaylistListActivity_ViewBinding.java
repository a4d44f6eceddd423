/*
 * Binds the list view and progress bar of a PlaylistListActivity from the given root view into the
 * activity's fields. unbind reverses this and drops the activity reference.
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

public class PlaylistListActivity_ViewBinding implements Unbinder {
    private PlaylistListActivity target;

    @UiThread
    public PlaylistListActivity_ViewBinding(PlaylistListActivity target, View source) {
        this.target = target;

        // Uses the same rvPlaylist and pbLoading ids as PlaylistActivity's binding, and a missing
        // view or wrong type throws here.
        target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rvPlaylist, "field 'rvPlaylist'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaylistListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so calling unbind again throws instead of clearing
        // twice.
        this.target = null;

        target.rvPlaylist = null;
        target.pbLoading = null;
    }
}
