// Stand-in for SwipeToLoadLayout: pull the target (child "swipe_target") down at its top to refresh, up at its end to load more; optional "swipe_refresh_header" / "swipe_load_more_footer" children show meanwhile.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private static final int IDLE = 0, PULL_REFRESH = 1, REFRESHING = 2, PULL_LOAD = -1, LOADING_MORE = -2;

    private View header;
    private View target;
    private View footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private int status = IDLE;
    /** How far the target is moved: down (positive) while refreshing, up (negative) while loading more. */
    private int offset = 0;
    private final int touchSlop;
    private final int triggerDistance;
    private float downY;
    private boolean dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    private int idNamed(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        int headerId = idNamed("swipe_refresh_header"), targetId = idNamed("swipe_target"), footerId = idNamed("swipe_load_more_footer");
        header = target = footer = null;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            int id = c.getId();
            if (id != NO_ID && id == headerId) header = c;
            else if (id != NO_ID && id == footerId) footer = c;
            else if (id != NO_ID && id == targetId) target = c;
        }
        if (target == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                if (c != header && c != footer) {
                    target = c;
                    break;
                }
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public boolean isRefreshing() {
        return status == REFRESHING;
    }

    public boolean isLoadingMore() {
        return status == LOADING_MORE;
    }

    /** true: shows the header and tells the refresh listener; false: the refresh is over. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!refreshEnabled || status == REFRESHING) return;
            status = REFRESHING;
            // Offsets jump at once here through moveTo, and onRefresh runs inside this very call;
            // the real layout scrolls the target in an animation and calls the listener only when
            // that scroll ends.
            moveTo(header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : triggerDistance);
            if (refreshListener != null) refreshListener.onRefresh();
        } else if (status == REFRESHING) {
            status = IDLE;
            moveTo(0);
        }
    }

    /** true: shows the footer and tells the load-more listener; false: loading is over. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!loadMoreEnabled || status == LOADING_MORE) return;
            status = LOADING_MORE;
            // As with refreshing, the jump and the onLoadMore call happen at once here, not after
            // an animated scroll.
            moveTo(-(footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : triggerDistance));
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        } else if (status == LOADING_MORE) {
            status = IDLE;
            moveTo(0);
        }
    }

    private void moveTo(int newOffset) {
        offset = newOffset;
        requestLayout();
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target == null || status == REFRESHING || status == LOADING_MORE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshEnabled && !target.canScrollVertically(-1)) {
                    dragging = true;
                    status = PULL_REFRESH;
                } else if (dy < -touchSlop && loadMoreEnabled && !target.canScrollVertically(1)) {
                    dragging = true;
                    status = PULL_LOAD;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int d = (int) ((ev.getY() - downY) / 2);
                moveTo(status == PULL_REFRESH ? Math.max(0, d) : Math.min(0, d));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int pulled = status;
                status = IDLE;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled == PULL_REFRESH && offset >= triggerDistance) {
                    setRefreshing(true);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled == PULL_LOAD && -offset >= triggerDistance) {
                    setLoadingMore(true);
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        for (View v : new View[] {header, footer}) {
            if (v != null) measureChild(v, MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int right = r - l - getPaddingRight(), bottom = b - t - getPaddingBottom();
        // Any view serves as header or footer here and is only placed and shown or hidden; the
        // real layout wants them to implement its SwipeTrigger interfaces and calls those
        // callbacks as the drag moves, is released and completes.
        if (target != null) target.layout(left, top + offset, right, bottom + offset);
        if (header != null) {
            int hh = header.getMeasuredHeight();
            header.layout(left, top + offset - hh, right, top + offset);
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            int fh = footer.getMeasuredHeight();
            footer.layout(left, bottom + offset, right, bottom + offset + fh);
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }
}
