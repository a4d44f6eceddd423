/*
 * Binds the four view fields of DownlaodedFragment from its inflated layout and clears them again
 * on unbind; ButterKnife.bind in the fragment finds this class by its name.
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

/**
 * Downloaded Fragment ViewBinding
 */
public class DownlaodedFragment_ViewBinding implements Unbinder {
    private DownlaodedFragment target;

    @UiThread
    public DownlaodedFragment_ViewBinding(DownlaodedFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the source view or the view has another
        // type; the quoted field name goes into that error message.
        target.rvDownloaded = Utils.findRequiredViewAsType(source, R.id.rvDownloaded, "field 'rvDownloaded'",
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
        DownlaodedFragment target = this.target;
        // A second unbind throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvDownloaded = null;
        target.emptyView = null;
        target.ivEmpty = null;
        target.tvEmptyHint = null;
    }
}
