/*
 * Binds MyDraftsActivity's draft RecyclerView, its bottom bar, and the select-all, delete and
 * cancel labels, and resolves two colors for it. unbind nulls the five view fields and rejects a
 * second call.
 */
package com.elrinix.app.podcast.ui.publish;

import android.content.Context;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class MyDraftsActivity_ViewBinding implements Unbinder {
	private MyDraftsActivity target;

	@UiThread
	public MyDraftsActivity_ViewBinding(MyDraftsActivity target, View source) {
		this.target = target;

		target.rvDraflist = Utils.findRequiredViewAsType(source, R.id.rvDraflist, "field 'rvDraflist'", RecyclerView.class);
		target.llBottomBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar_container, "field 'llBottomBarContainer'", LinearLayout.class);
		target.tvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'tvSelectAll'", TextView.class);
		target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
		target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);

		// ContextCompat.getColor resolves pb_red and pb_black once from the view's context, using
		// the theme-aware lookup where the platform has it. The activity receives plain ARGB ints
		// that do not follow later changes.
		Context context = source.getContext();
		target.playingColor = ContextCompat.getColor(context, R.color.pb_red);
		target.normalColor = ContextCompat.getColor(context, R.color.pb_black);
	}

	@Override
	public void unbind() {
		MyDraftsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The color ints are left set, since they hold no view reference.
		target.rvDraflist = null;
		target.llBottomBarContainer = null;
		target.tvSelectAll = null;
		target.tvDelete = null;
		target.tvCancel = null;
	}
}
