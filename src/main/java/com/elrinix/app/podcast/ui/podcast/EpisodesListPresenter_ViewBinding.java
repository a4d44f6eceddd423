/*
 * Fills the presenter's mRecyclerView from a source view by looking up R.id.rv_episodes, and
 * unbind drops both the target and that field.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class EpisodesListPresenter_ViewBinding implements Unbinder {
    private EpisodesListPresenter target;

    @UiThread
    public EpisodesListPresenter_ViewBinding(EpisodesListPresenter target, View source) {
        this.target = target;

        // The lookup throws if the id is absent or the view is not a RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_episodes, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EpisodesListPresenter target = this.target;
        // A second unbind call does nothing, because target is already null.
        this.target = null;
        if (target != null) {
            target.mRecyclerView = null;
        }
    }
}
