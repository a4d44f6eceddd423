/*
 * Looks up the fragment's title and description TextViews in a source view and assigns them to its
 * fields; unbind clears them again.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PdcDescFragment_ViewBinding implements Unbinder {
    private PdcDescFragment target;

    @UiThread
    public PdcDescFragment_ViewBinding(PdcDescFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if the id is missing or holds a different
        // view type.
        target.tvPdcContent = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_content, "field 'tvPdcContent'", TextView.class);
        target.tvPdcDesc = Utils.findRequiredViewAsType(source, R.id.tv_podcast_desc_title, "field 'tvPdcDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        PdcDescFragment target = this.target;
        // A second unbind throws instead of returning quietly, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPdcContent = null;
        target.tvPdcDesc = null;
    }
}
