package com.elrinix.app.podcast.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view whose text gets a dark edge (a tight shadow around it), so it reads on any background. */
public class StrokeTextView extends AppCompatTextView {
    private static final int STROKE_COLOR = 0xFF000000;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShadowLayer(4f, 0f, 0f, STROKE_COLOR);
    }
}
