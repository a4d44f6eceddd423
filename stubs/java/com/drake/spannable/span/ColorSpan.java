// Stand-in for drake's spannable span.ColorSpan: colours the text it is set on.
package com.drake.spannable.span;

import android.text.style.ForegroundColorSpan;

public class ColorSpan extends ForegroundColorSpan {
    public ColorSpan(int color) {
        super(color);
    }
}
