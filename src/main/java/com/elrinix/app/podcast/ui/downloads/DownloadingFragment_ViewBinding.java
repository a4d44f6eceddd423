/*
 * Looks up the list, the empty-state container, its image and its hint text by id in the source
 * view and stores them in the fields of a DownloadingFragment; unbind nulls all four and can run
 * only once.
 */
package com.elrinix.app.podcast.ui.downloads;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
    private DownloadingFragment target;

    @UiThread
    public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
        this.target = target;
        // The list uses its own id, rv_loading_list, while the three empty-state views use the
        // same ids as DownlaodedFragment's binding.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_loading_list, "field 'rvList'",
                RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView,
                "field 'emptyView'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.empty,
                "field 'ivEmpty'", ImageView.class);
        target.tvEmptyHint = Utils.findRequiredViewAsType(source, R.id.hintMessage,
                "field 'tvEmptyHint'", TextView.class);
    }

    @Override
    public void unbind() {
        DownloadingFragment target = this.target;
        // Clearing target before the fields makes any repeated unbind throw here instead of
        // nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.emptyView = null;
        target.ivEmpty = null;
        target.tvEmptyHint = null;
    }

}
