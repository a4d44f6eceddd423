/*
 * Binds PodcastsYouMayLikeActivity's RecyclerView field to its layout and clears that field again
 * in unbind().
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PodcastsYouMayLikeActivity_ViewBinding implements Unbinder {
    private PodcastsYouMayLikeActivity target;

    @UiThread
    public PodcastsYouMayLikeActivity_ViewBinding(PodcastsYouMayLikeActivity target, View source) {
        this.target = target;

        // Throws if R.id.rv_podcasts is missing from source or is not a RecyclerView.
        target.rv = Utils.findRequiredViewAsType(source,
                R.id.rv_podcasts, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PodcastsYouMayLikeActivity target = this.target;
        // A second unbind() fails here, because the first call cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }

}
