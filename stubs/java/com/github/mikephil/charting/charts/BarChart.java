// Stand-in for MPAndroidChart's charts.BarChart: a bar chart view over BarData that can be zoomed and scrolled horizontally (pinch, drag, fling) and reports gestures and taps.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.OverScroller;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChart extends View {
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final ChartAnimator animator = new ChartAnimator();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarChartRenderer renderer;
    private BarData data;
    private String noDataText = "No chart data available.";
    private float minOffset = 15f, extraTopOffset, extraBottomOffset;
    private boolean dragDecelerationEnabled = true, doubleTapToZoomEnabled = true, scaleXEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private OnChartGestureListener gestureListener;
    private OnChartValueSelectedListener selectionListener;
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaleGestures;
    private final OverScroller scroller;
    private float lastFlingX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        renderer = new BarChartRenderer(this, animator, viewPortHandler);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                viewPortHandler.translate(-dx);
                if (gestureListener != null) gestureListener.onChartTranslate(e2, -dx, 0f);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (!dragDecelerationEnabled) return false;
                lastFlingX = 0;
                scroller.fling(0, 0, (int) vx, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Zooms x only, by 1.4, even when x scaling is off; the library's chart zooms each
                // axis whose scaling is enabled by 1.4.
                if (!doubleTapToZoomEnabled || data == null) return false;
                viewPortHandler.zoom(1.4f, e.getX());
                if (gestureListener != null) gestureListener.onChartScale(e, 1.4f, 1f);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (highlightPerTapEnabled && selectionListener != null) select(e.getX());
                return true;
            }
        });
        scaleGestures = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!scaleXEnabled) return false;
                viewPortHandler.zoom(d.getScaleFactor(), d.getFocusX());
                // Passes a null event here, where the library's chart passes the pinch's
                // MotionEvent.
                if (gestureListener != null) gestureListener.onChartScale(null, d.getScaleFactor(), 1f);
                invalidate();
                return true;
            }
        });
    }

    // ---- settings

    public void setLogEnabled(boolean enabled) {
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    /** Zoom is horizontal only here; the y scale stays 1. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** false: x and y would zoom separately (only x zooms here anyway). */
    public void setPinchZoom(boolean enabled) {
    }

    public void setMinOffset(float offsetDp) {
        minOffset = offsetDp;
    }

    public void setExtraTopOffset(float offsetDp) {
        extraTopOffset = offsetDp;
    }

    public void setExtraBottomOffset(float offsetDp) {
        extraBottomOffset = offsetDp;
    }

    /** Drawn while there is no data; null draws nothing. */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * This and the next four setters ignore their argument here; the library's chart uses them for
     * bar shadows, value label placement, the cap on drawn value labels, the grid background and
     * highlighting while dragging.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setRenderer(BarChartRenderer renderer) {
        this.renderer = renderer;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        gestureListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    // ---- parts

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** 1: the left axis' transformer, else the right one's. */
    public Transformer getTransformer(int axisDependency) {
        return axisDependency == 1 ? leftTransformer : rightTransformer;
    }

    // ---- data

    public BarData getData() {
        return data;
    }

    public BarData getBarData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        if (data != null) data.calcMinMax();
        prepare();
        invalidate();
    }

    public float getYMin(int axisDependency) {
        if (data == null) return 0f;
        float min = axisDependency == 1 ? data.leftAxisMin : data.rightAxisMin;
        return min == Float.MAX_VALUE ? data.yMin : min;
    }

    private float getYMax(int axisDependency) {
        float max = axisDependency == 1 ? data.leftAxisMax : data.rightAxisMax;
        return max == -Float.MAX_VALUE ? data.yMax : max;
    }

    /** The x value at the content area's left edge. */
    public float getLowestVisibleX() {
        return data == null ? 0f : Math.max(xStart(), leftTransformer.valueX(viewPortHandler.contentRect.left));
    }

    /** The x value at the content area's right edge. */
    public float getHighestVisibleX() {
        return data == null ? 0f : Math.min(xStart() + xRange(), leftTransformer.valueX(viewPortHandler.contentRect.right));
    }

    /** The horizontal zoom (1: all the data fits). */
    @Override
    public float getScaleX() {
        return viewPortHandler.getScaleX();
    }

    private float xStart() {
        return data.xMin - data.barWidth / 2f;
    }

    private float xRange() {
        return data.xMax - data.xMin + data.barWidth;
    }

    private void prepare() {
        float density = getResources().getDisplayMetrics().density;
        float min = minOffset * density;
        float labels = xAxis.enabled && xAxis.drawLabels ? textPaint.getTextSize() + 4 * density : 0f;
        float top = min + extraTopOffset * density + (xAxis.labelsOnTop() ? labels : 0f);
        float bottom = min + extraBottomOffset * density + (xAxis.labelsOnTop() ? 0f : labels);
        viewPortHandler.chartHeight = getHeight();
        // Room is left only for the offsets and the x labels; the library's chart also leaves room
        // for the y-axis labels and the legend.
        viewPortHandler.contentRect.set(min, top, Math.max(min, getWidth() - min), Math.max(top, getHeight() - bottom));
        viewPortHandler.constrainTo(viewPortHandler.contentRect, viewPortHandler.touchMatrix);
        if (data == null || data.getDataSetCount() == 0) return;
        for (int axis = 1; axis <= 2; axis++) {
            float yMin = Math.min(0f, getYMin(axis));
            getTransformer(axis).prepare(xStart(), xRange(), yMin, getYMax(axis) - yMin);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        prepare();
    }

    // ---- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSetCount() == 0) {
            if (noDataText != null) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        // Only the renderer's output, the x labels and the description are drawn; the library's
        // chart also draws its y axes, legend and highlights.
        prepare();
        canvas.save();
        canvas.clipRect(viewPortHandler.contentRect);
        renderer.drawData(canvas);
        canvas.restore();
        renderer.drawIcons(canvas);
        drawXLabels(canvas);
        if (description.enabled && description.text != null && !description.text.isEmpty()) {
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, getWidth() - minOffset, getHeight() - minOffset, textPaint);
        }
    }

    private void drawXLabels(Canvas canvas) {
        if (!xAxis.enabled || !xAxis.drawLabels || xAxis.labelCount < 1) return;
        float lo = getLowestVisibleX(), hi = getHighestVisibleX();
        textPaint.setColor(xAxis.textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float y = xAxis.labelsOnTop() ? viewPortHandler.contentRect.top - 4 : viewPortHandler.contentRect.bottom + textPaint.getTextSize();
        int n = xAxis.labelCount;
        // Labels are spread evenly between the lowest and highest visible x; the library's axis
        // picks rounded steps from the label count and granularity. Clipping avoidance here clamps
        // every label into the view, not only the first and last.
        for (int i = 0; i < n; i++) {
            float value = n == 1 ? lo : lo + (hi - lo) * i / (n - 1);
            if (xAxis.granularityEnabled) value = Math.round(value);
            float x = leftTransformer.pixelX(value);
            String label = xAxis.label(value);
            if (xAxis.avoidFirstLastClipping) {
                float half = textPaint.measureText(label) / 2f;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            canvas.drawText(label, x, y, textPaint);
        }
    }

    // ---- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN && gestureListener != null) gestureListener.onChartGestureStart(event);
        scaleGestures.onTouchEvent(event);
        if (!scaleGestures.isInProgress()) gestures.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && gestureListener != null) {
            gestureListener.onChartGestureEnd(event);
        }
        if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            float x = scroller.getCurrX();
            viewPortHandler.translate(x - lastFlingX);
            lastFlingX = x;
            postInvalidateOnAnimation();
        }
    }

    /**
     * Reports the first entry, in data set order, whose bar spans the tapped x, and draws no
     * highlight; the library's chart finds the entry through its highlighter, draws the highlight
     * and deselects when the same bar is tapped again.
     */
    private void select(float px) {
        float x = leftTransformer.valueX(px);
        float half = data.barWidth / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            if (!set.highlightEnabled) continue;
            for (BarEntry e : set.entries) {
                if (Math.abs(e.getX() - x) <= half) {
                    selectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), s));
                    return;
                }
            }
        }
        selectionListener.onNothingSelected();
    }
}
