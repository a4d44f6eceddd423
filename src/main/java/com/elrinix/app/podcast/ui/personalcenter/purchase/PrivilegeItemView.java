/*
 * A plain AppCompatTextView subclass with no behaviour of its own, kept as a distinct type so
 * layouts can name it.
 */
package com.elrinix.app.podcast.ui.personalcenter.purchase;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One line of the premium page's feature list (tvFeature1..7 in fragment_premium_membership).
 */
public class PrivilegeItemView extends AppCompatTextView {

    public PrivilegeItemView(Context context) {
        super(context);
    }

    /**
     * This two-argument constructor is the one that layout inflation calls.
     */
    public PrivilegeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivilegeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
