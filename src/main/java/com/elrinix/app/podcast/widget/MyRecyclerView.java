/*
 * RecyclerView that stops intercepting a touch gesture once it turns mostly horizontal, leaving
 * the rest of that gesture to its child views.
 */
package com.elrinix.app.podcast.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.Logger4;

public class MyRecyclerView extends androidx.recyclerview.widget.RecyclerView {

    /**
     * Distance in pixels a move must exceed before it counts as a horizontal drag.
     */
    private final int mTouchSlop;
    private float startX;
    private float startY;
    /**
     * Set once a gesture is judged horizontal; cleared on the next down, up or cancel.
     */
    private boolean mIsVpDragger;

    public MyRecyclerView(Context context) {
        this(context, null);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);
                // A move counts when the horizontal offset beats both the slop and the vertical
                // offset, e.g. slop 8, dx 20, dy 5; returning false then leaves the whole gesture
                // with the children.
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    Logger4.debug("my recycler view action move");
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                //事件一旦结束重置标志位
            case MotionEvent.ACTION_CANCEL:
                mIsVpDragger = false;
                break;
        }
        // Other events, and moves not yet judged horizontal, fall through to RecyclerView's own
        // interception, which can still take vertical scrolls.
        return super.onInterceptTouchEvent(ev);
    }
}
