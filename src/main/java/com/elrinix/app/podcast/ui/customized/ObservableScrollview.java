/*
 * A ScrollView that passes each scroll-position change, with the new and old offsets, to at most
 * one listener.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollview extends ScrollView {
    public ObservableScrollview(Context context) {
        super(context);
    }

    public ObservableScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ObservableScrollview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public interface ScrollListener {
        void onScrolled(ObservableScrollview v, int l, int t, int oldl, int oldt);
    }
    /**
     * There is only one slot. Setting a listener replaces the previous one, and null stops
     * notifications.
     */
    private ScrollListener listener = null;
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so its own scroll handling is done before the listener sees
        // the change.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(ScrollListener listener) {
        this.listener = listener;
    }

}
