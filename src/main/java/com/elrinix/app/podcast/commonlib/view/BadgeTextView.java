/*
 * Both constructors end in the two-argument one, which gives the view a filled rounded background
 * and centers its text, so a badge looks the same however it is created.
 */
package com.elrinix.app.podcast.commonlib.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** A small count badge: centered text on a rounded red background. */
public class BadgeTextView extends AppCompatTextView {
    public BadgeTextView(Context context) {
        this(context, null);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE53935);
        // The corner radius is 8 dp in pixels; at density 2 this gives 16 px.
        background.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        setBackground(background);
        setGravity(Gravity.CENTER);
    }
}
