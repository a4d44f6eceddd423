// Stand-in for drake's spannable span.GlideImageSpan: an image loaded by Glide drawn in place of its text.
package com.drake.spannable.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.concurrent.atomic.AtomicReference;

public class GlideImageSpan extends ReplacementSpan {
    public final TextView view;
    public final Object url;
    /** Drawn size in pixels; 0 takes the image's own size. */
    public int width;
    public int height;
    /** Space left and right of the image. */
    public final Rect padding = new Rect();
    /** The loaded image; null until Glide delivers it (then the view is redrawn). */
    public final AtomicReference<Drawable> drawableRef = new AtomicReference<>();
    public int placeholderStyle;
    public RequestOptions options;
    private boolean requested;

    public GlideImageSpan(TextView view, Object url) {
        this.view = view;
        this.url = url;
    }

    private Drawable drawable() {
        Drawable drawable = drawableRef.get();
        if (drawable == null && !requested) {
            requested = true;
            com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(view).load(url);
            if (options != null) {
                request = request.apply(options);
            }
            request.into(new CustomTarget<Drawable>(width > 0 ? width : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL,
                    height > 0 ? height : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL) {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // The text is set again so the span is measured and drawn anew; an animated
                    // image is not started here, whereas the library's span plays GIFs.
                    drawableRef.set(resource);
                    view.setText(view.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
        return drawable;
    }

    private int drawnWidth(Drawable drawable) {
        return width > 0 ? width : (drawable != null ? drawable.getIntrinsicWidth() : 0);
    }

    private int drawnHeight(Drawable drawable) {
        return height > 0 ? height : (drawable != null ? drawable.getIntrinsicHeight() : 0);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = drawable();
        int h = drawnHeight(drawable);
        if (fm != null && h > 0) {
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            int center = (font.descent + font.ascent) / 2;
            fm.ascent = Math.min(font.ascent, center - h / 2);
            fm.descent = Math.max(font.descent, center + h - h / 2);
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return padding.left + drawnWidth(drawable) + padding.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = drawable();
        // Until the image arrives nothing is drawn here; the library's span can draw a placeholder
        // that has been set on it.
        if (drawable == null) {
            return;
        }
        int w = drawnWidth(drawable);
        int h = drawnHeight(drawable);
        drawable.setBounds(0, 0, w, h);
        canvas.save();
        canvas.translate(x + padding.left, top + (bottom - top - h) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
