/*
 * Displays a bitmap fitted and centred in the view and keeps a crop rectangle, in view
 * coordinates, inside the drawn image. layoutImage recomputes the drawn area and matrix when the
 * bitmap or view size changes and then resets the window; touches either move the window or drag
 * one corner through cornerAt and resizeTo; getCroppedImage maps the window back to bitmap pixels.
 * Changing the bitmap, size or aspect settings discards the user's crop.
 */
package com.elrinix.app.podcast.ui.customized.cropperimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap scaled to fit with a crop window over it. Dragging inside the window moves it,
 * dragging near a corner resizes it (keeping the aspect ratio when fixed); getCroppedImage cuts
 * the window's part out of the original bitmap.
 */
public class CropImageView extends View {
    /**
     * Half-width of the square hit zone around each corner, in dp, converted with the display
     * density at each touch.
     */
    private static final float TOUCH_SLOP_DP = 24f;
    private static final float MIN_SIZE_DP = 40f;

    private Bitmap bitmap;
    /**
     * Maps bitmap pixels to view pixels: scale first, then shift to imageRect's top-left corner.
     */
    private final Matrix matrix = new Matrix();
    /**
     * Where the bitmap is drawn; stays empty until both a bitmap and a non-zero view size are
     * known.
     */
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path dimPath = new Path();
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /**
     * Corner being dragged, numbered as in cornerAt, or -1 when a gesture moves the whole window.
     */
    private int dragCorner = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(136, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        fixedAspectRatio = fixed;
        resetCropRect();
        invalidate();
    }

    public void setAspectRatio(int x, int y) {
        // Values below 1 become 1, so the ratio never divides by zero.
        aspectRatioX = Math.max(1, x);
        aspectRatioY = Math.max(1, y);
        fixedAspectRatio = true;
        resetCropRect();
        invalidate();
    }

    /** The part of the original bitmap under the crop window, or null without an image. */
    public Bitmap getCroppedImage() {
        if (bitmap == null || imageRect.width() <= 0) {
            return null;
        }
        // Bitmap pixels per view pixel. Example: a bitmap 2000 pixels wide drawn 500 wide gives 4,
        // so a window starting 50 view pixels right of the image edge starts at bitmap column 200.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp((int) ((cropRect.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clamp((int) ((cropRect.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        // The clamps keep the region at least 1 by 1 and inside the bitmap, as Bitmap.createBitmap
        // requires, even when float rounding lands a pixel past an edge.
        int width = clamp((int) (cropRect.width() * scale), 1, bitmap.getWidth() - left);
        int height = clamp((int) (cropRect.height() * scale), 1, bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        int w = getWidth();
        int h = getHeight();
        // Before the first layout the size is 0; onSizeChanged calls back here once it is known.
        if (bitmap == null || w == 0 || h == 0) {
            return;
        }
        // Fit-centre scale. Example: a 1000 by 800 view and a 2000 by 1000 bitmap give min(0.5,
        // 0.8) = 0.5, so the image is drawn 1000 by 500 at (0, 150, 1000, 650).
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float dw = bitmap.getWidth() * scale;
        float dh = bitmap.getHeight() * scale;
        imageRect.set((w - dw) / 2, (h - dh) / 2, (w + dw) / 2, (h + dh) / 2);
        matrix.setScale(scale, scale);
        matrix.postTranslate(imageRect.left, imageRect.top);
        resetCropRect();
    }

    private void resetCropRect() {
        if (imageRect.isEmpty()) {
            return;
        }
        // The window starts at 80% of the image each way, and with a fixed ratio the relatively
        // longer side shrinks. Example: a 1000 by 500 image gives 800 by 400, and ratio 1 cuts the
        // width to 400.
        float w = imageRect.width() * 0.8f;
        float h = imageRect.height() * 0.8f;
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        cropRect.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2,
                imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, matrix, null);
        dimPath.reset();
        // Under even-odd filling the area inside both rectangles stays unfilled, so only the image
        // outside the window is dimmed.
        dimPath.setFillType(Path.FillType.EVEN_ODD);
        dimPath.addRect(imageRect, Path.Direction.CW);
        dimPath.addRect(cropRect, Path.Direction.CW);
        canvas.drawPath(dimPath, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragCorner = cornerAt(x, y);
                // A touch away from every corner and outside the window returns false, leaving the
                // gesture to other views.
                if (dragCorner < 0 && !cropRect.contains(x, y)) {
                    return false;
                }
                lastX = x;
                lastY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragCorner >= 0) {
                    resizeTo(x, y);
                } else {
                    // Clamped so no edge crosses the image's edge: with the window 10 pixels right
                    // of the image's left edge, a 30-pixel move left becomes 10.
                    float dx = clampF(x - lastX, imageRect.left - cropRect.left, imageRect.right - cropRect.right);
                    float dy = clampF(y - lastY, imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom);
                    cropRect.offset(dx, dy);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                // Up, cancel and any other action end a corner drag.
                dragCorner = -1;
                return true;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none. */
    private int cornerAt(float x, float y) {
        float slop = TOUCH_SLOP_DP * getResources().getDisplayMetrics().density;
        float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
                {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            // Corners are tried in order 0 to 3, so when sides are under twice the slop (48 dp)
            // and zones overlap, the lower index wins.
            if (Math.abs(x - corners[i][0]) <= slop && Math.abs(y - corners[i][1]) <= slop) {
                return i;
            }
        }
        return -1;
    }

    private void resizeTo(float x, float y) {
        float min = MIN_SIZE_DP * getResources().getDisplayMetrics().density;
        x = clampF(x, imageRect.left, imageRect.right);
        y = clampF(y, imageRect.top, imageRect.bottom);
        // The corner opposite the dragged one stays put.
        float ax = (dragCorner == 0 || dragCorner == 3) ? cropRect.right : cropRect.left;
        float ay = (dragCorner == 0 || dragCorner == 1) ? cropRect.bottom : cropRect.top;
        float w = Math.max(min, Math.abs(x - ax));
        float h = Math.max(min, Math.abs(y - ay));
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (w / h > ratio) {
                w = h * ratio;
            } else {
                h = w / ratio;
            }
        }
        // A finger past the fixed corner puts the window on that side, so dragging across it
        // mirrors the rectangle instead of inverting it.
        float left = x < ax ? ax - w : ax;
        float top = y < ay ? ay - h : ay;
        RectF next = new RectF(left, top, left + w, top + h);
        // A result reaching outside the image, such as a minimum-size window forced past an edge,
        // is dropped and the window keeps its last shape.
        if (imageRect.contains(next)) {
            cropRect.set(next);
        }
    }

    private static int clamp(int v, int lo, int hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static float clampF(float v, float lo, float hi) {
        return Math.max(lo, Math.min(hi, v));
    }
}
