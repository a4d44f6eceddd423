/*
 * A ConstraintLayout overlay that, on every draw, repositions the sibling view iv_arrow against
 * the sibling tv_bg_image, finding both through its parent rather than among its own children. Two
 * canvas helpers share one Paint: one floods the view with the cover color read from XML, and the
 * other clears a rectangle over a sibling found by id. The Paint is created in init, so anything
 * that draws with bgPaint relies on the constructor having run.
 */
package com.elrinix.app.podcast.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elrinix.app.podcast.R;

import unnamed.AppUtils;
import unnamed.AppUtils2;

public class PbGuideViewGroup extends ConstraintLayout {

    public static final String TAG = "ThemeGuidePage";

    /**
     * Read from the first attribute of the PbGuideViewGroup styleable; white when the attribute is
     * absent.
     */
    private int coverColor = Color.WHITE;

    private int highlightViewId = -1;

    private android.graphics.Paint bgPaint;

    private boolean drawingHighlight = false;

    private View highlightView = null;

    public PbGuideViewGroup(Context context) {
        this(context, null);
    }

    public PbGuideViewGroup(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PbGuideViewGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.PbGuideViewGroup);

        coverColor = typedArray.getColor(0, Color.WHITE);

        Log.i(TAG, "cover color = " + coverColor + ", high light view id = " + highlightViewId);
        typedArray.recycle();
        init();
    }


    /**
     * Resets the transfer mode first, because highlightView leaves CLEAR set on the shared Paint
     * and the fill would otherwise erase instead of paint.
     */
    private void drawCover(android.graphics.Canvas canvas) {
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        bgPaint.setXfermode(null);
        bgPaint.setColor(coverColor);
        canvas.drawRect(0, 0, w, h, bgPaint);
    }

    /**
     * With CLEAR mode the rectangle becomes fully transparent whatever the paint color, cutting a
     * hole the size of the found view. getX and getY are in the parent's coordinates, so the hole
     * lines up when this view starts at the parent's origin. Nothing is drawn if the id isn't
     * found.
     */
    private void highlightView(Canvas canvas, int highlightViewId) {
        /**
         * this view 的 parent 应该是 rootView,
         * 在 rootView 中使用 findViewById，不依赖 xml 布局
         */
        View hlView = ((ViewGroup) getParent()).findViewById(highlightViewId);
        if (null != hlView) {
            int w = hlView.getMeasuredWidth();
            int h = hlView.getMeasuredHeight();
            bgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            bgPaint.setColor(Color.RED);
            canvas.drawRect(hlView.getX(), hlView.getY(), hlView.getX() + w, hlView.getY() + h, bgPaint);
        }
    }

    private void init() {
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
    }

    /**
     * The left margin is dpToPx(40), and the bottom margin is this view's height minus the
     * target's top minus dpToPx(10). For example, a height of 2000, a target y of 1500 and
     * dpToPx(10)=30 give a bottom margin of 470. This needs iv_arrow in the same parent, with
     * ConstraintLayout params.
     */
    private void marginView(int targetViewId) {

        ViewGroup parent = (ViewGroup) getParent();
        View targetView = parent.findViewById(targetViewId);
        if (null != targetView) {
            View marginView = parent.findViewById(R.id.iv_arrow);
            ConstraintLayout.LayoutParams params = (LayoutParams) marginView.getLayoutParams();
            params.setMargins(AppUtils2.dpToPx(getContext(), 40),
                    0,
                    0,
                    (int) (getMeasuredHeight() - targetView.getY() - AppUtils2.dpToPx(getContext(), 10)));

            Log.i(TAG, "bottom margin = " + (getMeasuredHeight() - targetView.getY() - AppUtils2.dpToPx(getContext(), 10)));
            marginView.setLayoutParams(params);
        }
    }

    /**
     * Places the arrow relative to the background image view.
     *
     * @param canvas
     */
    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Runs on each draw, and setLayoutParams requests a new layout, so the arrow follows the
        // target after it moves.
        marginView(R.id.tv_bg_image);
    }
}
