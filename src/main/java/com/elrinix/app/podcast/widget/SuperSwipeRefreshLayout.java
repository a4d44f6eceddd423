/*
 * A SwipeRefreshLayout that stops intercepting touches once a gesture proves mainly horizontal, so
 * a horizontally scrolling child keeps the rest of that gesture while vertical pulls still reach
 * the refresh logic. Each move is compared with the start point recorded on down. A latched flag
 * keeps the decision until the gesture ends.
 */
package com.elrinix.app.podcast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 解决SwipeRefreshLayout与ViewPager等横向滑动事件冲突问题
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    private float startX, startY;
    private final int mTouchSlop;
    /**
     * True from the first horizontal move until up, cancel or the next down; while it is set,
     * moves are not intercepted.
     */
    private boolean mIsVpDragger;

    public SuperSwipeRefreshLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration config = ViewConfiguration.get(context);
        mTouchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // The move counts as horizontal only when it passes the system touch slop and
                // beats the vertical distance. With a slop of 24, dx 30 and dy 10 latch the flag,
                // but dx 20 does not.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mIsVpDragger = false;
                startY = ev.getY();
                startX = ev.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mIsVpDragger = false;
                break;
        }

        // Down, up, cancel and undecided moves still reach the base class, so its own drag
        // tracking stays in step.
        return super.onInterceptTouchEvent(ev);
    }
}
