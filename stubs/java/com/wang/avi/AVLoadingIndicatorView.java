// Stand-in for AVLoadingIndicatorView's view: draws an Indicator in its bounds and runs its animation while shown.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.wang.avi.indicators.LineScaleIndicator;

public class AVLoadingIndicatorView extends View {
    private Indicator indicator;
    private int indicatorColor = 0xFFFFFFFF;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attrs go only to View, so an indicator, color or size set in XML is not read, and the
     * default is LineScaleIndicator where the library's is BallPulseIndicator.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndicator(new LineScaleIndicator());
    }

    public void setIndicator(Indicator d) {
        if (indicator == d) return;
        if (indicator != null) {
            indicator.setCallback(null);
            indicator.stop();
        }
        indicator = d;
        if (d != null) {
            d.setColor(indicatorColor);
            d.setCallback(this);
            d.setBounds(getPaddingLeft(), getPaddingTop(), Math.max(getWidth() - getPaddingRight(), getPaddingLeft()),
                    Math.max(getHeight() - getPaddingBottom(), getPaddingTop()));
            if (getVisibility() == VISIBLE && isAttachedToWindow()) d.start();
        }
        postInvalidate();
    }

    /** An indicator by class name: a simple name is looked up in com.wang.avi.indicators. */
    public void setIndicator(String indicatorName) {
        // An unknown name throws here, while the library only logs it and keeps its current
        // indicator.
        String name = indicatorName.contains(".") ? indicatorName : "com.wang.avi.indicators." + indicatorName;
        try {
            setIndicator((Indicator) Class.forName(name).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no indicator " + indicatorName, e);
        }
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        if (indicator != null) indicator.setColor(color);
        invalidate();
    }

    /**
     * Shows at once, while the library's show() waits a short delay and then keeps the view up for
     * a minimum time.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == indicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable dr) {
        if (dr == indicator) invalidate();
        else super.invalidateDrawable(dr);
    }

    @Override
    public void setVisibility(int v) {
        super.setVisibility(v);
        if (indicator == null) return;
        if (v == VISIBLE && isAttachedToWindow()) indicator.start();
        else indicator.stop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (indicator != null) {
            indicator.setBounds(getPaddingLeft(), getPaddingTop(), Math.max(w - getPaddingRight(), getPaddingLeft()),
                    Math.max(h - getPaddingBottom(), getPaddingTop()));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (indicator != null) indicator.draw(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (indicator != null && getVisibility() == VISIBLE) indicator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (indicator != null) indicator.stop();
        super.onDetachedFromWindow();
    }
}
