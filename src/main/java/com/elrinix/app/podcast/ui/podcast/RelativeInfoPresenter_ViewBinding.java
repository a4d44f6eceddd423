/*
 * Fills RelativeInfoPresenter's seven @BindView fields from a root view and clears them again on
 * unbind. ButterKnife.bind(target, view) finds this class by the target's class name plus
 * _ViewBinding. Each lookup throws, naming the field, if the id is missing or the view has another
 * type.
 */
package com.elrinix.app.podcast.ui.podcast;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class RelativeInfoPresenter_ViewBinding implements Unbinder {
	private RelativeInfoPresenter target;

	@UiThread
	public RelativeInfoPresenter_ViewBinding(RelativeInfoPresenter target, View source) {
		this.target = target;

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_pdc_title, "field 'tvTitle'", TextView.class);
		target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_pdc_description, "field 'tvDesc'", TextView.class);
		target.btnMore = Utils.findRequiredViewAsType(source, R.id.btn_more, "field 'btnMore'", TextView.class);
		target.tvRelated = Utils.findRequiredViewAsType(source, R.id.tv_related_label, "field 'tvRelated'", TextView.class);
		target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_pdc_info, "field 'pbLoading'", ProgressBar.class);
		target.llRelatedPdcContainer = Utils.findRequiredViewAsType(source, R.id.ll_related_pdcs_container, "field 'llRelatedPdcContainer'", LinearLayout.class);
		target.llDescContainer = Utils.findRequiredViewAsType(source, R.id.ll_desc_container, "field 'llDescContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		RelativeInfoPresenter target = this.target;
		// A second call fails here, because target is nulled before the fields are cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Dropping the view references lets the presenter outlive the view tree without holding
		// it.
		target.tvTitle = null;
		target.tvDesc = null;
		target.btnMore = null;
		target.tvRelated = null;
		target.pbLoading = null;
		target.llRelatedPdcContainer = null;
		target.llDescContainer = null;
	}
}
