package com.elrinix.app.podcast.ui.customized;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.elrinix.app.podcast.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.CuttingWaveGestureListener;
import unnamed.FlaggedByte;
import unnamed.ProgressCallback;
import unnamed.RecordingHandler;

/**
 * The level waveform of a recording: one bar per level sample (0..100), 8 px apart, drawn on its
 * own thread. waveData holds the samples after a window of empty bars and before half a window of them
 * (one and a half screens when empty, as the recorder's reset refills it); position is the first bar
 * shown, so the bar under the centre line is position + windowSize / 2. While recording (state 0) the
 * newest bar sits at the centre; in the other states the bars scroll under a cursor by drag and fling
 * (CuttingWaveGestureListener: position from half a window to size - windowSize - 1), and the listener
 * is told the sample index under it, position - windowSize / 2 (left of it is highlighted in states 1 and 2).
 */
public class CuttingWaveView extends SurfaceView implements SurfaceHolder.Callback {
    public static final int DEFAULT_MODE = 0;
    public static final int DEFAULT_VALUE = 0;

    public final ArrayList<FlaggedByte> waveData = new ArrayList<>();
    public FlaggedByte[] bars = new FlaggedByte[0];
    public int barCount;
    public int windowSize;
    public int position;
    public int count;
    public int selectedIndex = -1;
    public byte emptyLevel = -51;
    public int state;
    public double timePerCylinder;

    public float viewWidth;
    public float viewHeight;
    public float maxBarHeight;
    public final Paint barPaint = new Paint();
    public final Paint flagPaint = new Paint();
    public final Paint cursorPaint = new Paint();
    public int primaryColor;
    public int secondaryColor;
    public int highlightColor;
    public Bitmap flagBitmap;

    public HandlerThread drawThread;
    public RecordingHandler drawHandler;
    public ValueAnimator animator;
    public ProgressCallback progressCallback;
    private final GestureDetector gestureDetector;

    public CuttingWaveView(Context context) {
        this(context, null);
    }

    public CuttingWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
        primaryColor = ContextCompat.getColor(context, R.color.elrinix_color);
        secondaryColor = Color.LTGRAY;
        highlightColor = Color.DKGRAY;
        barPaint.setStrokeWidth(4.0f);
        barPaint.setAntiAlias(true);
        flagPaint.setColor(primaryColor);
        flagPaint.setStrokeWidth(2.0f);
        cursorPaint.setColor(primaryColor);
        cursorPaint.setStrokeWidth(3.0f);
        cursorPaint.setAntiAlias(true);
        flagBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.audio_timestamp_flag);
        gestureDetector = new GestureDetector(context, new CuttingWaveGestureListener(this));
        resize(1, 1);
    }

    private void resize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
        maxBarHeight = Math.max(1.0f, height - 30.0f);
        barCount = Math.max(2, width / 8);
        windowSize = barCount;
        bars = new FlaggedByte[barCount];
        if (waveData.isEmpty()) {
            for (int i = 0; i < windowSize + windowSize / 2; i++) {
                waveData.add(new FlaggedByte(emptyLevel));
            }
            position = windowSize / 2 - 1;
        }
        fillBars();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            List<FlaggedByte> data = new ArrayList<>(dataBars());
            waveData.clear();
            count = 0;
            resize(w, h);
            if (!data.isEmpty()) {
                insert(data);
            }
            refresh();
        }
    }

    /** The samples without the empty bars around them. */
    private List<FlaggedByte> dataBars() {
        int from = Math.min(windowSize, waveData.size());
        int to = Math.max(from, Math.min(from + count, waveData.size()));
        return waveData.subList(from, to);
    }

    private void insert(List<FlaggedByte> data) {
        waveData.addAll(waveData.size() - windowSize / 2, data);
        count += data.size();
        if (state == 0) {
            position = waveData.size() - windowSize - 1;
        }
    }

    public void setTimePerCylinder(double millis) {
        timePerCylinder = millis;
    }

    public double getTimePerCylinder() {
        return timePerCylinder;
    }

    public void setListener(ProgressCallback callback) {
        progressCallback = callback;
    }

    /** Levels at or below this are drawn flat; empty bars sit one below it. */
    public void setMinVolume(byte min) {
        emptyLevel = (byte) (min - 1);
    }

    public int getState() {
        return state;
    }

    public void setState(int newState) {
        state = newState;
        if (state == 0) {
            position = waveData.size() - windowSize - 1;
        }
        refresh();
    }

    /** Appends one level sample (a flagged one carries a mark). */
    public void addBar(FlaggedByte bar) {
        ArrayList<FlaggedByte> one = new ArrayList<>(1);
        one.add(bar);
        insert(one);
        refresh();
    }

    /** Moves the cursor to the bar that plays at this time (ms). */
    public void updatePosition(int millis) {
        if (timePerCylinder <= 0 || count == 0) {
            return;
        }
        int index = (int) (millis / timePerCylinder);
        position = Math.min(windowSize / 2 + index, waveData.size() - windowSize - 1);
        refresh();
    }

    /** Replaces every sample; the cursor goes back to the first. */
    public void setNewData(List<FlaggedByte> data) {
        stopAnimation();
        waveData.clear();
        count = 0;
        for (int i = 0; i < windowSize + windowSize / 2; i++) {
            waveData.add(new FlaggedByte(emptyLevel));
        }
        insert(data);
        position = windowSize / 2;
        refresh();
    }

    public void stopAnimation() {
        ValueAnimator running = animator;
        animator = null;
        if (running != null) {
            running.cancel();
        }
    }

    private void fillBars() {
        int first = position;
        for (int j = 0; j < barCount; j++) {
            int index = first + j;
            bars[j] = index >= 0 && index < waveData.size() ? waveData.get(index) : new FlaggedByte(emptyLevel);
        }
        selectedIndex = state == 0 ? -1 : position - windowSize / 2;
    }

    /** Takes the bars around position and redraws. */
    public void refresh() {
        fillBars();
        RecordingHandler handler = drawHandler;
        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (state == 0 || count == 0) {
            return super.onTouchEvent(event);
        }
        gestureDetector.onTouchEvent(event);
        return true; // the finger's later moves come here only if its down was taken
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        drawThread = new HandlerThread("wave-draw");
        drawThread.start();
        drawHandler = new RecordingHandler(this, drawThread.getLooper(), 0);
        refresh();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        refresh();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        HandlerThread thread = drawThread;
        drawHandler = null;
        drawThread = null;
        if (thread != null) {
            thread.quitSafely();
        }
    }
}
