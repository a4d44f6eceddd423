/*
 * Binds five views of an EditPlaylistActivity layout onto the activity's fields: the check-all and
 * action labels, the playlist list and the loading bar. unbind releases them. The constructor must
 * run before the activity touches those fields, and after unbind they are null again.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class EditPlaylistActivity_ViewBinding implements Unbinder {
    private EditPlaylistActivity target;

    @UiThread
    public EditPlaylistActivity_ViewBinding(EditPlaylistActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or names a view of another type, so
        // all five views are required in the layout.
        target.tvCheckAll = Utils.findRequiredViewAsType(source, R.id.tvCheckAll, "field 'tvCheckAll'", TextView.class);
        target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rvPlaylist, "field 'rvPlaylist'", RecyclerView.class);
        target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditPlaylistActivity target = this.target;
        // A repeat unbind is refused here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCheckAll = null;
        target.rvPlaylist = null;
        target.tvDownload = null;
        target.tvDelete = null;
        target.pbLoading = null;
    }
}
