/*
 * Fills BottomMenuDialog's rootView, tvTitle and llWrap from an inflated view. Each view is looked
 * up by id with findRequiredViewAsType, which fails when the id is missing or the view has a
 * different type. unbind clears nothing, so the fields keep their references.
 */
package com.elrinix.app.podcast.ui.customized;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrinix.app.podcast.R;

public class BottomMenuDialog_ViewBinding implements Unbinder {
    @UiThread
    public BottomMenuDialog_ViewBinding(BottomMenuDialog target, View view){
        target.rootView = Utils.findRequiredViewAsType(view, R.id.root_view, "field 'rootView'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llWrap = Utils.findRequiredViewAsType(view, R.id.ll_menu_items_wrap, "field 'llWrap'", LinearLayout.class);

    }
    @Override
    public void unbind() {

    }
}
