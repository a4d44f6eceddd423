/*
 * Binds the trending fragment's grid and swipe-to-load layout by id, and keeps the fragment so
 * unbind can clear both fields later.
 */
package com.elrinix.app.podcast.ui.home;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.elrinix.app.podcast.R;

public class TrendingFragment_ViewBinding implements Unbinder {
    private TrendingFragment target;

    @UiThread
    public TrendingFragment_ViewBinding(TrendingFragment target, View source) {
        this.target = target;

        target.mGridView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mGridView'", GridView.class);
        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SwipeToLoadLayout.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling this.target first makes a second unbind call return at
        // the null check instead of clearing again.
        TrendingFragment target = this.target;
        if (target == null) return;
        this.target = null;

        target.mGridView = null;
        target.stl = null;
    }
}
