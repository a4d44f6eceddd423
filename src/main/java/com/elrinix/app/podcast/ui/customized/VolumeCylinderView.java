/*
 * Draws a row of vertical bars whose heights come from a list of negative byte levels, lays the
 * newest values against the right edge, and lets the user drag a seek bar over them in cutting
 * mode. Values enter through addVolume, and every change to the list, flags or offsets ends in
 * refreshViews, which picks the visible slice through getDataStartIndex and colours each bar
 * through updateCylinder. While the seek bar is dragged against either screen edge, a main-thread
 * runnable moves scrollOffset by one bar every 100 ms. After each move the bar under the cursor is
 * mapped back to a list index and sent to the listener. Cutting and playback share scrollOffset
 * and the colouring rules, and cutDataAfterIndex trims the list and leaves both modes.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lidroid.xutils.util.LogUtils;
import com.elrinix.app.podcast.R;

import java.util.ArrayList;
import java.util.List;

/**
 * For display/modify volume
 */
public class VolumeCylinderView extends RelativeLayout {

    private LinearLayout cylinderContainer;
    private LinearLayout seekView;
    private View seekCursor;

    private int maxCylinderHeight;
    private int cylinderWidth;

    private int screenWidth;

    /**
     * Number of bars that fit across the screen width, fixed once in initViews; every array and
     * index calculation depends on it.
     */
    private int cylinderCount;
    private int seekWidth;

    private int seekCursorWidth;
    private int disableColor;
    private int enableColor;
    private int playingColor;

    private View[] cylinderViews;
    /**
     * When true the seek bar is shown, touches are handled, and bars to the right of the cursor
     * are drawn in the disabled colour.
     */
    private boolean cuttingState = false;
    private boolean seekDragging = false;
    /**
     * Index of the first list value shown while cutting or playing; it is kept within 0 and size
     * minus cylinderCount.
     */
    private int scrollOffset = 0;

    private boolean playing = false;
    /**
     * Index of the value currently playing, derived from the playback position in
     * updatePlayingProgress.
     */
    private int playingIndex = 0;
    /**
     * Milliseconds of audio each bar covers; it must be set before updatePlayingProgress is
     * called.
     */
    private double timePerCylinder = 0;
    /**
     * Bar heights scale so that a value of minus maxValue gives zero height and 0 gives the full
     * height.
     */
    private int maxValue = 60;
    private List<Byte> volumeList = null;
    /**
     * Placeholder heights drawn in the disabled colour while the list is empty; entry i feeds bar
     * i.
     */
    private int[] defaultVolumes = {
            -32, -30, -28, -31, -33, -30, -31, -33, -34, -32, -33, -32, -35, -34, -34, -40, -39, -39, -39, -42,
            -37, -37, -40, -38, -38, -39, -42, -38, -38, -38, -38, -39, -41, -43, -39, -39, -39, -42, -38, -40,
            -40, -41, -38, -35, -30, -36, -37, -37, -37, -33, -37, -34, -34, -33, -30, -31, -39, -45, -38, -28,
            -29, -32, -33, -35, -31, -28, -35, -34, -40, -36, -35, -35, -37, -38, -38, -40, -43, -39, -40, -39,
            -41, -37, -39, -38, -35, -34, -35, -35, -29, -29, -30, -32, -33, -34, -37, -36, -35, -32, -35, -38,
            -38, -36, -31, -33, -34, -35, -34, -36, -37, -33, -33, -35, -40, -38, -42, -41, -41, -35, -44, -45,
            -39, -36, -36, -37, -37, -38, -34, -34, -35, -32, -31, -32, -33, -32, -32, -34, -33, -33, -34, -36,
            -38, -39, -38, -38, -36, -37, -41, -45, -42, -40, -39, -38, -35, -36, -38, -40, -34, -36, -40, -39,
            -38, -40, -42, -42, -43, -45, -47, -38, -38, -36, -33, -31, -30, -30, -29, -30, -31, -30, -31, -30,
            -31, -33, -36, -39, -40, -37, -35, -32, -36, -36, -38, -38, -39, -41, -39, -37, -34, -34, -36, -37,
            -33, -30, -32, -33, -39, -43, -35, -35, -36, -39, -37, -37, -34, -34, -34, -31, -32, -34, -33, -31,
            -32, -33, -31, -30, -32, -36, -37, -40, -36, -36, -36, -36, -40, -42, -44, -41, -43, -39, -39, -38,
            -33, -36, -36, -36, -33, -34, -35, -40, -42, -36, -38, -38, -40, -37, -38, -36, -37, -36, -36, -38,
            -31, -31, -33, -34, -34, -34, -36, -33, -32, -31, -34, -32, -32, -32, -34, -34, -34, -37, -35, -34,
            -34, -37, -32, -34, -36, -32, -30, -32, -36, -36, -38, -38, -40, -41, -39, -38, -38, -37, -37, -36,
            -30, -31, -34, -33, -31, -31, -34, -34, -35, -35, -38, -38, -39, -39, -39, -39, -37, -37, -35, -35,
            -37, -40, -36, -35, -37, -34, -34, -34, -38, -33, -35, -36, -37, -37, -37, -38, -37, -37, -36, -40,
            -37, -37, -38, -38, -36, -32, -31, -35, -40, -38, -35, -33, -34, -34, -33, -35, -33, -34, -31, -38,
            -34, -28, -31, -33, -32, -30, -28, -27, -33, -36, -38, -30, -27, -31, -31, -32, -34, -26, -32, -36,
            -39, -36, -34, -35, -37, -42, -31, -34, -35, -31, -35, -34, -41, -32, -34, -37, -31, -33, -26, -31
    };
    /**
     * 0:not scroll
     * -1: scroll left
     * 1: scroll right
     */
    private int scrollState = 0;
    /**
     * Bound to the main looper, so scrollRunnable always runs on the UI thread and can touch
     * views.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Moves the visible window one bar per tick in the direction held in scrollState, and reposts
     * itself until it reaches either end of the data.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("CYLINDER", "runnable:scrollState = " + scrollState);
            if (scrollState == -1) {
                //left
                scrollOffset--;
                // At the left end the offset is clamped and no repost is made, so scrolling stops
                // by itself.
                if (scrollOffset < 0) {
                    scrollOffset = 0;
                } else {
                    handler.postDelayed(scrollRunnable, 100);
                }
                refreshViews();
            } else if (scrollState == 1) {
                //right
                scrollOffset++;
                // The largest offset is size minus cylinderCount; for example, with 150 values and
                // 107 bars the offset stops at 43, which shows values 43 to 149.
                if (scrollOffset > volumeList.size() - cylinderCount) {
                    scrollOffset = volumeList.size() - cylinderCount;
                } else {
                    handler.postDelayed(scrollRunnable, 100);
                }
                refreshViews();
            }
            // Runs after every tick, so the listener hears about the new index under the
            // stationary cursor.
            reportCursorIndex();
        }
    };

    public VolumeCylinderView(Context context) {
        super(context);
        initViews();
    }

    public VolumeCylinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VolumeCylinderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Returns the view's x position in window coordinates, or 0 for a null view.
     */
    private int getLeftInWindow(View view) {
        int left = 0;
        if (view != null) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            left = location[0];
        }
        return left;
    }

    /**
     * Sets one bar's height from a value, then colours it by comparing its window x with the
     * playback position and the seek cursor. Bars left of the playback position take the playing
     * colour; otherwise, in cutting mode, bars right of the cursor are disabled.
     */
    private void updateCylinder(int value, View cylinder) {
        LinearLayout.LayoutParams lpCylinderLayout = (LinearLayout.LayoutParams) cylinder.getLayoutParams();
        // Integer arithmetic: with maxCylinderHeight 200, maxValue 60 and value -30, the height is
        // 200 * 30 / 60 = 100.
        lpCylinderLayout.height = maxCylinderHeight * (maxValue + value) / maxValue;
        cylinder.setLayoutParams(lpCylinderLayout);
        int seekCursorLeft = getLeftInWindow(seekCursor);
        int cylinderLeft = getLeftInWindow(cylinder);
        int playingIndexLeft = getPlayingCursorX();

        if (playing) {
            if (cylinderLeft < playingIndexLeft) {
                cylinder.setBackgroundColor(playingColor);
            } else {
                if (cuttingState && cylinderLeft > seekCursorLeft) {
                    cylinder.setBackgroundColor(disableColor);
                } else {
                    cylinder.setBackgroundColor(enableColor);
                }
            }
        } else {
            if (cuttingState && cylinderLeft > seekCursorLeft) {
                cylinder.setBackgroundColor(disableColor);
            } else {
                cylinder.setBackgroundColor(enableColor);
            }
        }
    }

    /**
     * Sets height like updateCylinder but with a fixed colour and no position checks; it is used
     * only for placeholders.
     */
    private void fillCylinder(int value, View cylinder, int color) {
        LinearLayout.LayoutParams lpCylinderLayout = (LinearLayout.LayoutParams) cylinder.getLayoutParams();
        lpCylinderLayout.height = maxCylinderHeight * (maxValue + value) / maxValue;
        cylinder.setLayoutParams(lpCylinderLayout);
        cylinder.setBackgroundColor(color);
    }

    /**
     * Reads colours and dimensions, inflates the layout, creates one bar view per slot, and draws
     * the empty state.
     */
    private void initViews() {
        //load colors
        disableColor = ContextCompat.getColor(getContext(), R.color.cylinder_disable_color);
        enableColor = ContextCompat.getColor(getContext(), R.color.cylinder_enable_color);
        playingColor = ContextCompat.getColor(getContext(), R.color.cylinder_playing_color);

        //get dimension
        screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        maxCylinderHeight = (int) getContext().getResources().getDimension(R.dimen.cylinder_max_height);
        cylinderWidth = (int) getContext().getResources().getDimension(R.dimen.cylinder_width);
        // For example, with a screen 1080 px wide and bars 10 px wide, (1080 - 10 + 1) / 10 = 107
        // bars.
        cylinderCount = (screenWidth - cylinderWidth + 1) / cylinderWidth;
        seekWidth = (int) getContext().getResources().getDimension(R.dimen.seek_width);
        seekCursorWidth = (int) getContext().getResources().getDimension(R.dimen.seek_cursor_width);

        inflate(getContext(), R.layout.volume_cyclinder_view, this);
        cylinderContainer = (LinearLayout) findViewById(R.id.ll_cyclinders_container);
        seekView = (LinearLayout) findViewById(R.id.ll_seek_view);
        seekCursor = findViewById(R.id.view_seek_cursor);
        cylinderViews = new View[cylinderCount];
        for (int i = 0; i < cylinderCount; i++) {
            // Each bar is a separately inflated layout, and cylinderViews keeps its inner view so
            // heights can be changed later.
            View cylinderView = LayoutInflater.from(getContext()).inflate(R.layout.cyclinder_layout, null);
            cylinderViews[i] = cylinderView.findViewById(R.id.cylinder_view);
            cylinderContainer.addView(cylinderView);
        }
        volumeList = new ArrayList<>();
        refreshViews();
        Log.e("CYLINDER", "width = " + screenWidth);
        Log.e("CYLINDER", "height = " + maxCylinderHeight);
        Log.e("CYLINDER", "cylinderWidth = " + cylinderWidth);
        Log.e("CYLINDER", "cylinderCount = " + cylinderCount);
    }

    /**
     * Starts the auto-scroll loop unless all data already fits on screen. The first tick comes
     * after 30 ms.
     */
    private void startScroll(int direction) {
        Log.e("CYLINDER", "startScroll:state=" + direction);
        Log.e("CYLINDER", "startScroll:scrollState=" + scrollState);
        if (volumeList.size() <= cylinderCount) {
            return;
        }
        // A new direction is taken only from the idle state, so changing direction needs
        // stopScroll first; the drag code calls it whenever the finger leaves an edge.
        if (scrollState == 0 && scrollState != direction) {
            scrollState = direction;
            handler.postDelayed(scrollRunnable, 30);
        }
    }

    /**
     * scrollOffset and refresh first
     */
    private void reportCursorIndex() {
        // Reads on-screen positions, so it gives correct results only after layout has applied the
        // latest offset and margins; callers post it or run it after refreshViews.
        int cursorX = getLeftInWindow(seekCursor);
        // The cursor's right edge is the point used for matching.
        int cursorOffx = cursorX + seekCursorWidth;
        Log.e("CYLINDER", "reportCursorIndex: cursorOffsetX = " + cursorOffx);
        for (int i = 0; i < cylinderCount; i++) {
            int left = getLeftInWindow(cylinderViews[i]);
            int right = left + cylinderWidth;
            // Both bounds are inclusive, so a point on a shared border matches the left bar first.
            if (cursorOffx >= left && cursorOffx <= right) {
                Log.e("CYLINDER", "1111reportCursorIndex: i = " + i);
                int index;
                // When data fits, values are right-aligned: with 107 bars and 50 values, bar 80
                // maps to index 80 - 57 = 23.
                if (volumeList.size() <= cylinderCount) {
                    int startIndex = cylinderCount - volumeList.size();
                    index = i - startIndex;
                } else {
                    index = getDataStartIndex() + i;
                }
                if (listener != null) {
                    listener.onCursorIndexChanged(index);
                }
                break;
            }
        }
    }

    /**
     * Clears the direction and removes any pending tick, ending the auto-scroll loop.
     */
    private void stopScroll() {
        Log.e("CYLINDER", "stopScroll:");
        Log.e("CYLINDER", "stopScroll:scrollState=" + scrollState);
        scrollState = 0;
        handler.removeCallbacks(scrollRunnable);
    }

    /**
     * Gives the list index shown in bar 0.
     */
    private int getDataStartIndex() {
        if (volumeList.size() <= cylinderCount) {
            return 0;
        }
        // When the view is idle the window follows the newest values, so new data stays in view as
        // it arrives.
        if (!cuttingState && !playing) {
            return volumeList.size() - cylinderCount;
        }
        return scrollOffset;
    }

    /**
     * Returns the playback position as a bar offset times cylinderWidth, counting the empty
     * leading slots when the data is shorter than the row.
     */
    private int getPlayingCursorX() {
        if (volumeList.size() < cylinderCount) {
            int localIndex = cylinderCount - volumeList.size() + playingIndex;
            return localIndex * cylinderWidth;
        } else {
            int localIndex = playingIndex - getDataStartIndex();
            return localIndex * cylinderWidth;
        }
    }

    /**
     * Empties the data, leaves both modes and redraws the placeholders.
     */
    public void clear() {
        volumeList.clear();
        playing = false;
        cuttingState = false;
        refreshViews();
    }

    /**
     * Adding data always ends cutting mode before the new value is appended and drawn.
     */
    public void addVolume(byte volume) {
        Log.e("CYLINDER", "insertOneVolume: volume = " + volume);
        if (cuttingState) {
            cuttingState = false;
        }
        volumeList.add(volume);
        refreshViews();
    }

    /**
     * including index
     * @param index index
     */
    public void cutDataAfterIndex(int index) {
        LogUtils.e("cutDataAfterIndex: index = " + index);
        int size = volumeList.size();
        // Removes from the end until the last remaining element is at index, so the element at
        // index is kept; with 10 values and index 3, 4 remain.
        while (size - 1 > index) {
            volumeList.remove(size - 1);
            size = volumeList.size();
        }
        setCuttingState(false);
        setPlayingState(false);
    }

    /**
     * Tests the event's raw screen point against the view's window rectangle; points on the edges
     * count as outside.
     */
    public boolean isTouchInView(View view, MotionEvent event) {
        if (view == null) {
            return false;
        }
        int[] location = {0, 0};
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        int bottom = top + view.getHeight();
        int right = left + view.getWidth();
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        Log.e("CYLINDER", "left = " + left);
        Log.e("CYLINDER", "top = " + top);
        Log.e("CYLINDER", "bottom = " + bottom);
        Log.e("CYLINDER", "right = " + right);
        Log.e("CYLINDER", "getX() = " + x);
        Log.e("CYLINDER", "getY() = " + y);
        if (x > left && x < right && y > top && y < bottom) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Redraws every bar from the current data and state, then shows the seek bar only in cutting
     * mode. Any exception while drawing is printed, and invalidate still runs.
     */
    public void refreshViews() {
        try {
            // The empty state shows placeholder heights in the disabled colour.
            if (volumeList.size() <= 0) {
                for (int i = 0; i < cylinderCount; i++) {
                    fillCylinder(defaultVolumes[i], cylinderViews[i], disableColor);
                }
            } else if (volumeList.size() <= cylinderCount) {
                for (int i = 0; i < cylinderCount; i++) {
                    if (i < getViewStartIndex()) {
                        updateCylinder(-maxValue, cylinderViews[i]);
                    } else {
                        updateCylinder(volumeList.get(i - (cylinderCount - volumeList.size())), cylinderViews[i]);
                    }
                }
            } else if (volumeList.size() > cylinderCount) {
                Log.e("CYLINDER", "volumeList.size() = " + volumeList.size());
                // With more values than bars, the visible slice starts at getDataStartIndex.
                for (int i = 0; i < cylinderCount; i++) {
                    updateCylinder(volumeList.get(getDataStartIndex() + i), cylinderViews[i]);
                }
            }
            if (cuttingState) {
                seekView.setVisibility(VISIBLE);
            } else {
                seekView.setVisibility(INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invalidate();
    }

    /**
     * Converts a playback position in milliseconds to a bar index; with 100 ms per bar, 2550 ms
     * gives bar 25. With timePerCylinder still 0 the double division gives infinity, and the cast
     * gives Integer.MAX_VALUE for a positive position.
     */
    public void updatePlayingProgress(int playingPos) {
        playingIndex = (int) (playingPos / timePerCylinder);
        LogUtils.e("updatePlaingProgress: playingPos = " + playingPos + ", playingIndex = " + playingIndex);
        // Keeps the playing bar in view: it jumps back to a bar left of the window, but moves only
        // one bar forward when passing the right edge.
        if (volumeList.size() > cylinderCount) {
            if (playingIndex < scrollOffset) {
                scrollOffset = playingIndex;
            } else if (playingIndex >= scrollOffset + cylinderCount) {
                scrollOffset ++;
            }
        }
        refreshViews();
    }

    /**
     * Number of empty slots to the left of the data when the data is shorter than the row, and 0
     * otherwise.
     */
    public int getViewStartIndex() {
        if (volumeList.size() < cylinderCount) {
            return cylinderCount - volumeList.size();
        } else {
            return 0;
        }
    }

    /**
     * Touches are handled only in cutting mode; otherwise false is returned so the events pass on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("CYLINDER", "onTouchEvent" + event.getAction());
        boolean eventHandled = false;
        if (cuttingState) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A drag starts only when the press lands inside the seek bar; that press is
                    // consumed and reported to the listener.
                    if (isTouchInView(seekView, event)) {
                        seekDragging = true;
                        Log.e("CYLINDER", "touch event in seek bar area");
                        if (listener != null) {
                            listener.onSeekAreaTouched();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (seekDragging) {
                        // Centres the seek bar under the finger: with x = 500 and seekWidth 60 the
                        // left margin is 470.
                        int marginLeft = (int) (event.getX() - seekWidth / 2f);
                        Log.e("CYLINDER", "00move marginLeft = " + marginLeft);
                        // Past the left edge the bar is clamped and the data scrolls left; past
                        // the right edge it scrolls right; anywhere in between scrolling stops.
                        if (marginLeft < 0) {
                            startScroll(-1);
                            marginLeft = 0;
                        } else if (marginLeft + seekWidth > screenWidth) {
                            marginLeft = screenWidth - seekWidth;
                            startScroll(1);
                        } else {
                            stopScroll();
                        }
                        // The bar cannot be dragged left of the first real value when empty slots
                        // lead the row.
                        if (volumeList.size() < cylinderCount) {
                            if (marginLeft < cylinderWidth * (cylinderCount - volumeList.size())) {
                                marginLeft = cylinderWidth * (cylinderCount - volumeList.size());
                            }
                        }
                        LayoutParams lpSeekLayout = (LayoutParams) seekView.getLayoutParams();
                        // The layout is updated only when the margin really changes, and the
                        // redraw and index report are posted so they read positions after the new
                        // layout.
                        if (lpSeekLayout.leftMargin != marginLeft) {
                            lpSeekLayout.leftMargin = marginLeft;
                            Log.e("CYLINDER", "11move marginLeft = " + marginLeft);
                            seekView.setLayoutParams(lpSeekLayout);
                            seekView.invalidate();
                            seekView.post(new Runnable() {
                                @Override
                                public void run() {
                                    refreshViews();
                                    reportCursorIndex();
                                }
                            });
                        }
                        return true;
                    }
                    break;
                // Releasing ends the drag and auto-scroll, then redraws and reports the final
                // index after layout.
                case MotionEvent.ACTION_UP:
                    seekDragging = false;
                    stopScroll();
                    seekView.post(new Runnable() {
                        @Override
                        public void run() {
                            refreshViews();
                            reportCursorIndex();
                        }
                    });
                    break;
                default:
                    break;
            }
            // Events not consumed above fall through to the default handling, whose result is
            // returned.
            eventHandled = super.onTouchEvent(event);
        }
        return eventHandled;
    }

    /**
     * Does nothing when there is no data. Entering cutting mode puts the seek bar against the
     * right edge.
     */
    public void setCuttingState(boolean cuttingState) {
        if (volumeList.size() <= 0) {
            Log.e("CYLINDER", "No audio data to cut!");
            return;
        }
        if (!this.cuttingState && cuttingState) {
            LayoutParams lpSeekLayout = (LayoutParams) seekView.getLayoutParams();
            lpSeekLayout.leftMargin = screenWidth - seekView.getWidth();
            seekView.setLayoutParams(lpSeekLayout);
        }
        // Resets the offset to the newest slice, which matches what idle mode was showing, so the
        // view does not jump.
        if (volumeList.size() <= cylinderCount) {
            scrollOffset = 0;
        } else {
            scrollOffset = volumeList.size() - cylinderCount;
        }
        this.cuttingState = cuttingState;
        // Posted so the redraw and cursor report see the seek bar at its new margin; the index is
        // reported only if cutting mode is still on.
        seekView.post(new Runnable() {
            @Override
            public void run() {
                refreshViews();
                if (VolumeCylinderView.this.cuttingState) {
                    reportCursorIndex();
                }
            }
        });
    }

    public void setListener(OnVolumeCursorListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect at the next redraw, because no refresh is triggered here.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * Resets the playing index to 0 and redraws.
     */
    public void setPlayingState(boolean playing) {
        this.playing = playing;
        playingIndex = 0;
        refreshViews();
    }

    /**
     * Sets the divisor used by updatePlayingProgress.
     */
    public void setTimePerCylinder(double timeMillsPerCylinder) {
        this.timePerCylinder = timeMillsPerCylinder;
    }

    /**
     * Receives a call when a drag starts in the seek bar and the list index under the cursor after
     * moves, scroll ticks and state changes.
     */
    public interface OnVolumeCursorListener {
        void onSeekAreaTouched();
        void onCursorIndexChanged(int index);
    }

    /**
     * May be null; every call site checks before notifying.
     */
    private OnVolumeCursorListener listener;
}
