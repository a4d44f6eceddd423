/*
 * Binds StationsFragment's single RecyclerView field by id when constructed and sets it to null on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.elrinix.app.podcast.ui.home;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class StationsFragment_ViewBinding implements Unbinder {
    private StationsFragment target;

    @UiThread
    public StationsFragment_ViewBinding(StationsFragment target, View source) {
        this.target = target;

        // Throws if the layout has no rv_stations view or that view is not a RecyclerView.
        target.rvStation = Utils.findRequiredViewAsType(source, R.id.rv_stations, "field 'rvStation'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        StationsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStation = null;
    }
}
