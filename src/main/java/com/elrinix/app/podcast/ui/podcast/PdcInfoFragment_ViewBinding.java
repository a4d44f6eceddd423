/*
 * Assigns the six view fields that PdcInfoFragment binds with @BindView from a source view, and
 * clears them again on unbind.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class PdcInfoFragment_ViewBinding implements Unbinder {
    private PdcInfoFragment target;

    @UiThread
    public PdcInfoFragment_ViewBinding(PdcInfoFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException if its id is missing from the source view or
        // the view there has another type, so the layout must contain all six ids.
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pdc_description, "field 'tvDesc'", TextView.class);
        target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", Button.class);
        target.tvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related_label, "field 'tvRelated'", TextView.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_pdc_info, "field 'pbLoading'", ProgressBar.class);
        target.llRelatedPdcContainer = Utils.findRequiredViewAsType(source, R.id.ll_related_pdcs_container, "field 'llRelatedPdcContainer'", LinearLayout.class);
        target.llDescContainer = Utils.findRequiredViewAsType(source, R.id.ll_desc_container, "field 'llDescContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PdcInfoFragment target = this.target;
        // Unbinding twice throws: the first call drops the target reference, so a later call finds
        // it null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the six bound fields are cleared; the fragment's own cached view, inflater and
        // related list are left as they are.
        target.tvDesc = null;
        target.btnMore = null;
        target.tvRelated = null;
        target.pbLoading = null;
        target.llRelatedPdcContainer = null;
        target.llDescContainer = null;
    }
}
