/*
 * Lets the user drag this layout's first child sideways and animates it on release, either back to
 * where the last layout put it or two pixels past the configured screen width. The ViewDragHelper
 * callback built in the constructor runs the gesture, and touches reach it through
 * onInterceptTouchEvent and onTouchEvent. computeScroll then drives the settle animation frame by
 * frame. setSlideConfig must run before the first drag, because screenWidth and releaseThreshold
 * stay 0 until then.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Layout whose first child can be dragged horizontally. It detects when the dragged view is released
 * and when it slides past the screen width.
 */

public class DraggableLayout extends LinearLayout {
    /**
     * Left and top of dragView as of the latest layout pass; a slow release animates back here.
     */
    private Point originPosition = new Point();
    private ViewDragHelper dragHelper;
    private View dragView;

    private float startOffset;
    private float screenWidth;
    private float releaseThreshold;

    // Notified when the dragged view slides past the screen width.
    private OnSlideListener listener;
    public interface OnSlideListener {
        void onSlide();
    }

    /**
     * Class constructor for this view
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
    public DraggableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f,
                new ViewDragHelper.Callback() {
                    @Override
                    public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                    }

                    @Override
                    public boolean tryCaptureView(View child, int pointerId) {
                        // Only the first child, found in onFinishInflate, can be captured; touches
                        // on any other child start no drag.
                        return child == dragView;
                    }

                    @Override
                    public int clampViewPositionHorizontal(View child, int left, int dx) {
                        // Returning left unchanged puts no bound on horizontal movement, so the
                        // view can pass either edge.
                        return left;
                    }

                    @Override
                    public void onViewPositionChanged(View changedView,
                                                      int left, int top, int dx, int dy) {
                        super.onViewPositionChanged(changedView, left, top, dx, dy);
                        // the view has been slid past the screen width, notify the listener
                        if (left>=screenWidth&&left-dx<screenWidth&&listener!=null){
                            listener.onSlide();
                        }
                    }

                    @Override
                    public void onViewReleased(View releasedChild,
                                               float xvel, float yvel) {
                        // A release at or above releaseThreshold settles the view at screenWidth
                        // plus 2, so the settle movement itself crosses the line and triggers
                        // onSlide.
                        if (xvel>=releaseThreshold){
                            System.out.println("slide over threshhold : scrW = " + screenWidth+", "+originPosition.y);
                            dragHelper.settleCapturedViewAt((int) screenWidth+2, originPosition.y);
                            invalidate();
                        }else if (releasedChild == dragView) {
                            dragHelper.settleCapturedViewAt(
                                    originPosition.x, originPosition.y);
                            invalidate();
                        }
                    }
                });
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    public void setSlideConfig(OnSlideListener listener,float screenWidth,float startOffset,float releaseThreshold){
        this.listener = listener;
        this.startOffset=startOffset;
        this.screenWidth=screenWidth;
        this.releaseThreshold=releaseThreshold;

    }

    @Override
    public void computeScroll() {
        // settleCapturedViewAt only starts the animation; each frame must call continueSettling
        // and invalidate until it returns false, or the view would stop where it was released.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dragView = getChildAt(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        System.out.println("======");
        // Needs at least one child, as dragView is read without a null check; refreshing here
        // keeps the return point right after any relayout.
        originPosition.x = dragView.getLeft();
        originPosition.y = dragView.getTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        dragHelper.processTouchEvent(e);
        // Returning true keeps this layout as the target of the rest of the gesture, so the helper
        // sees every move and the release.
        return true;
    }

    public void setListener(OnSlideListener listener) {
        this.listener = listener;
    }
}
