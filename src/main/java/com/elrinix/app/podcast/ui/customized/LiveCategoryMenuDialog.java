package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.view.View;

/**
 * The live category menu: a bottom menu of the category names that marks the category chosen so
 * far.
 */
public class LiveCategoryMenuDialog extends BottomMenuDialog {

    public LiveCategoryMenuDialog(Context context, OnItemClickListener listener, boolean darkMode) {
        super(context, listener, darkMode);
    }

    /** Marks row [index] selected; call after show(). An index outside the rows marks none. */
    public void setSelectedCategory(int index) {
        if (llWrap == null) {
            return;
        }
        for (int i = 0; i < llWrap.getChildCount(); i++) {
            llWrap.getChildAt(i).setSelected(i == index);
        }
    }
}
