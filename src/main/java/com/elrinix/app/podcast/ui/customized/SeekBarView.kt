/*
 * Draws a horizontal trim bar with a start handle, an end handle and an optional play marker, and
 * lets the user drag the handles or tap the marker to move them. Positions are kept as pixel x
 * values in startPos and endPos; onMeasure resets them, onTouchEvent changes them and calls
 * invalidate, and onDraw paints them. The play marker's x comes from barrierRange through
 * getPlayPos. When a drag ends, and on every draw, the view asks the AudioEditActivity held by
 * listener to refresh its time text and to clear any edit state.
 */
package com.elrinix.app.podcast.ui.customized

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.publish.AudioEditActivity
import kotlin.math.max
import kotlin.math.min
import unnamed.TypedDelegate
import unnamed.SeekBarValueProvider

/**
 * Has only the constructor that takes an AttributeSet, so it is built by layout inflation rather
 * than from code alone.
 */
class SeekBarView(context: Context, attrs: AttributeSet) : View(context, attrs, 0) {

    /**
     * Its target is cast to AudioEditActivity in onDraw and onTouchEvent, so any other target type
     * throws ClassCastException there; when it is null, drawing and touch handling still work but
     * nothing is reported.
     */
    var listener: TypedDelegate? = null
    /**
     * Set on ACTION_DOWN over a handle and cleared on ACTION_UP or ACTION_CANCEL; at most one is
     * set, because the down handler returns after setting the first.
     */
    var startDragging = false
    var endDragging = false
    /**
     * Pixel x of the start handle's edge; the initial values last only until onMeasure replaces
     * both.
     */
    var startPos = 100f
    var endPos = 400f
    /**
     * Read only by getPlayPos, which maps first linearly from the span second..third onto the view
     * width; touch handling resets first to 0 and keeps the other two.
     */
    @JvmField
    var barrierRange = Triple(0f, 0f, 0f)
    private val startLabel = "Start"
    private val endLabel = "End"
    private val startHint = "Start here"
    private val endHint = "End here"

    // each value is computed once, on first use
    private val dotRadiusLazy = lazy(SeekBarValueProvider(context, 2))
    private val playingThumbSizeWLazy = lazy(SeekBarValueProvider(context, 7))
    private val dragThumbSizeLazy = lazy(SeekBarValueProvider(context, 8))
    private val dragThumbTopPaddingLazy = lazy(SeekBarValueProvider(context, 9))
    private val playingThumbTopPaddingLazy = lazy(SeekBarValueProvider(context, 10))
    private val thumbSizeHLazy = lazy(SeekBarValueProvider(context, 11))
    private val thumbTriangleSizeLazy = lazy(SeekBarValueProvider(context, 12))
    private val thumbRadiusLazy = lazy(SeekBarValueProvider(context, 13))
    private val thumbTextSizeLazy = lazy(SeekBarValueProvider(context, 3))
    private val startThumbBgColorLazy = lazy(SeekBarValueProvider(context, 4))
    private val endThumbBgColorLazy = lazy(SeekBarValueProvider(context, 5))
    private val playingThumbBgColorLazy = lazy(SeekBarValueProvider(context, 6))

    /**
     * Each getter casts the lazily computed value to Number, so a non-numeric value throws
     * ClassCastException on first draw or touch; the color getters truncate with toInt.
     */
    private val dotRadius: Float
        get() = (dotRadiusLazy.value as Number).toFloat()
    private val playingThumbSizeW: Float
        get() = (playingThumbSizeWLazy.value as Number).toFloat()
    private val dragThumbSize: Float
        get() = (dragThumbSizeLazy.value as Number).toFloat()
    private val dragThumbTopPadding: Float
        get() = (dragThumbTopPaddingLazy.value as Number).toFloat()
    private val playingThumbTopPadding: Float
        get() = (playingThumbTopPaddingLazy.value as Number).toFloat()
    private val thumbSizeH: Float
        get() = (thumbSizeHLazy.value as Number).toFloat()
    private val thumbTriangleSize: Float
        get() = (thumbTriangleSizeLazy.value as Number).toFloat()
    private val thumbRadius: Float
        get() = (thumbRadiusLazy.value as Number).toFloat()
    private val thumbTextSize: Float
        get() = (thumbTextSizeLazy.value as Number).toFloat()
    private val startThumbBgColor: Int
        get() = (startThumbBgColorLazy.value as Number).toInt()
    private val endThumbBgColor: Int
        get() = (endThumbBgColorLazy.value as Number).toInt()
    private val playingThumbBgColor: Int
        get() = (playingThumbBgColorLazy.value as Number).toInt()
    /**
     * Text sizes measured once in init with textPaint, so they follow thumbTextSize and are not
     * updated if the paint changes later.
     */
    private val startLabelWidth: Float
    private val startLabelHeight: Float
    private val endLabelWidth: Float
    private val endLabelHeight: Float
    private val startHintWidth: Float
    private val endHintWidth: Float
    private val endHintHeight: Float
    private val textPaint: Paint
    private val thumbPaint: Paint
    private val backgroundColor: Int

    init {
        textPaint = Paint().apply {
            color = Color.parseColor("#ffffffff")
            textSize = thumbTextSize
            isAntiAlias = true
        }
        // One Rect is reused for every measurement; each width or height is copied out before the
        // next getTextBounds call overwrites it. The literals must match startLabel and endLabel
        // for the widths to centre those labels.
        val bound = Rect().also { textPaint.getTextBounds("Start", 0, 5, it) }
        startLabelWidth = bound.width().toFloat()
        startLabelHeight = bound.height().toFloat()

        textPaint.getTextBounds("End", 0, 3, bound)
        endLabelWidth = bound.width().toFloat()
        endLabelHeight = bound.height().toFloat()

        textPaint.getTextBounds(startHint, 0, startHint.length, bound)
        startHintWidth = bound.width().toFloat()

        textPaint.getTextBounds(endHint, 0, endHint.length, bound)
        endHintWidth = bound.width().toFloat()
        // Also sets the width of the divider line that onDraw draws with textPaint between the two
        // hints.
        textPaint.strokeWidth = 2f
        endHintHeight = bound.height().toFloat()

        // Shared by both handles and the play marker; each draw step sets its color before use, so
        // steps that skip that would inherit the previous color.
        thumbPaint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 4f
            isAntiAlias = true
        }

        val dotColor = Color.parseColor("#cccccc")
        Color.parseColor("#ff9979")
        Color.parseColor("#FFD112")
        Color.parseColor("#00ff00")
        ContextCompat.getColor(context, R.color.white_color_always)
        // Alpha is zero, so drawColor leaves whatever is behind the view visible.
        backgroundColor = Color.parseColor("#00000000")

        Paint().apply {
            strokeWidth = 2f
            color = dotColor

        }

    }

    /**
     * Example: barrierRange (30, 10, 50) on a 400 px wide view gives (30 - 10) / (50 - 10) * 400 =
     * 200 px. The result is not clamped, so values outside second..third land off the view.
     */
    fun getPlayPos(): Float {
        Log.i("SeekBarView", "cal play pos: ${barrierRange.first}, ${barrierRange.second}, ${barrierRange.third}")
        return (barrierRange.first - barrierRange.second) / (barrierRange.third - barrierRange.second) * measuredWidth
    }

    /**
     * Draws a handle as a filled rectangle with its label, a small triangle under it and a
     * vertical line down to the bottom of the view.
     */
    fun drawThumb(pos: Float, canvas: Canvas, isStart: Boolean) {
        val bgColor = if (isStart) startThumbBgColor else endThumbBgColor
        val paint = thumbPaint.apply { color = bgColor }

        // The start rectangle extends right of pos and the end one extends left, so both handles
        // sit inside the selected span; isTouchingDragThumb uses the same rectangle and must be
        // kept in step.
        val rectLeft = if (isStart) pos else pos - dragThumbSize
        val thumbRect = RectF(rectLeft, dragThumbTopPadding, rectLeft + dragThumbSize, dragThumbTopPadding + thumbSizeH)
        canvas.drawRect(thumbRect, paint)

        val label = if (isStart) startLabel else endLabel
        val labelWidth = if (isStart) startLabelWidth else endLabelWidth
        val labelHeight = if (isStart) startLabelHeight else endLabelHeight
        // Centres the label horizontally in the rectangle; the baseline is the rectangle's middle
        // plus half the label height, which roughly centres it vertically.
        canvas.drawText(label,
            (thumbRect.left + ((thumbRect.right - thumbRect.left - labelWidth)/2f)),
            (thumbRect.bottom + thumbRect.top) / 2f + labelHeight / 2f, textPaint)

        val triangleSize = thumbTriangleSize
        // Right triangle with its corner on pos, pointing inward for each handle, so the exact
        // edge is marked even though the rectangle is offset.
        val trianglePath = Path().apply {
            fillType = Path.FillType.EVEN_ODD
            moveTo(pos, thumbRect.bottom)
            lineTo(pos + if (isStart) triangleSize else -triangleSize, thumbRect.bottom)
            lineTo(pos, thumbRect.bottom + triangleSize)
            close()
        }
        canvas.drawPath(trianglePath, paint)

        // Stops half a dot radius above the bottom edge.
        canvas.drawLine(pos, thumbRect.bottom, pos, measuredHeight - dotRadius / 2f, paint)
    }

    /**
     * Hit-tests against the same rectangle drawThumb draws for that handle; a null event never
     * hits.
     */
    fun isTouchingDragThumb(event: MotionEvent?, pos: Float, isStart: Boolean): Boolean {
        Log.i("SeekBarView", "is in drag thumb response rect: ${event?.x}, $pos, $isStart")
        if (event != null) {
            val rectLeft = if (isStart) pos else pos - dragThumbSize
            val dragRect = RectF(rectLeft, dragThumbTopPadding, rectLeft + dragThumbSize, dragThumbTopPadding + thumbSizeH)
            Log.i("SeekBarView", "drag rect = ${dragRect}")
            return dragRect.contains(event.x, event.y)
        }
        return false
    }

    /**
     * Handles are drawn first so the play marker, drawn last, is painted over them where they
     * overlap.
     */
    override fun onDraw(canvas: Canvas) {
        val playPos: Float = getPlayPos()
        val paint = thumbPaint

        canvas.drawColor(backgroundColor)
        // draw start thumb
        drawThumb(startPos, canvas, true)
        // draw end thumb
        drawThumb(endPos, canvas, false)

        // draw play barrier
        Log.i("SeekBarView", "draw playing barrier: $playPos")
        // A play x below 0.2 px, which includes the 0 that touch handling produces when second is
        // 0, hides the marker entirely.
        if (playPos < 0.2) {

        } else {
            // The marker is split down its middle: "Start here" is centred in the left half and
            // "End here" in the right half, with a divider inset 12 px from the top and bottom;
            // onTouchEvent uses the same halves.
            val playThumbWidth = playingThumbSizeW
            val playThumbStartX = playPos - playThumbWidth / 2f
            val playThumbRect = RectF(
                playThumbStartX,
                playingThumbTopPadding,
                playPos + playThumbWidth / 2f,
                playingThumbTopPadding + thumbSizeH + 2f
            )
            paint.apply { color = playingThumbBgColor }
            canvas.drawRoundRect(playThumbRect, thumbRadius, thumbRadius, paint)
            //draw start here
            canvas.drawText(startHint, playThumbRect.left + (playThumbRect.width() / 2f - startHintWidth) / 2f, (playThumbRect.top + playThumbRect.bottom) / 2f + endHintHeight / 2f, textPaint)
            //draw |
            canvas.drawLine((playThumbRect.left + playThumbRect.right)/2f, playThumbRect.top + 12f, (playThumbRect.left + playThumbRect.right)/2f, playThumbRect.bottom - 12f, textPaint)
            //draw end here
            canvas.drawText(endHint, (playThumbRect.left + playThumbRect.right)/2f + (playThumbRect.width() / 2f - endHintWidth) / 2f, (playThumbRect.top + playThumbRect.bottom) / 2f + endHintHeight / 2f, textPaint)

            val triangleSize = thumbTriangleSize
            // Downward triangle centred on playPos under the marker, half of thumbTriangleSize on
            // each side.
            val path = Path().apply {
                fillType = Path.FillType.EVEN_ODD
                moveTo(playPos - triangleSize / 2f, playThumbRect.bottom)
                lineTo(playPos, playThumbRect.bottom + triangleSize / 2f)
                lineTo(playPos + triangleSize / 2f, playThumbRect.bottom)
                close()
            }
            canvas.drawPath(path, paint)

            // Same bottom stop as the handle lines in drawThumb.
            canvas.drawLine(playPos, playThumbRect.bottom, playPos, measuredHeight - dotRadius / 2f, paint)
        }

        // Runs on every redraw, not only after a drag, so each invalidate refreshes the activity's
        // time text and clears a non-null edit state.
        listener?.let { l ->
            fromPos
            toPos
            val activity = l.target as AudioEditActivity
            activity.updateTimeText()

            val oldState = activity.viewModel.editState.value

            if (oldState != null) {
                activity.applyEditState(null)
            }
        }
    }

    /**
     * Fraction of the width; for example startPos 300 on a 900 px view gives 0.333. Before the
     * first measure, measuredWidth is 0 and the division gives infinity or NaN.
     */
    val fromPos: Float
        get() = startPos / measuredWidth

    val toPos: Float
        get() = endPos / measuredWidth

    /**
     * Every measure pass puts the handles back at one third and two thirds of the width, for
     * example 300 and 600 on a 900 px view, discarding any earlier drag.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        startPos = width / 3f
        endPos = width * 2 / 3f
    }

    /**
     * Returns true only for events it acts on; when ACTION_DOWN hits nothing it falls through to
     * View's default, which for a view that is not clickable means later events in that gesture
     * are not delivered here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The play marker rectangle is rebuilt here exactly as in onDraw, so the hit area
                // matches what is drawn.
                val playPos = getPlayPos()
                val clickIn = if (event != null) {
                    val playThumbWidth = playingThumbSizeW
                    val playThumbStartX = playPos - playThumbWidth / 2f
                    val playThumbRect = RectF(
                        playThumbStartX,
                        playingThumbTopPadding,
                        playPos + playThumbWidth / 2f,
                        playingThumbTopPadding + thumbSizeH + 2f
                    )

                    if (playThumbRect.contains(event.x, event.y)) {
                        // Left half yields 1 and right half yields 2; a touch exactly on the
                        // centre line, or outside the marker, yields 0 and goes on to the handle
                        // checks.
                        if (event.x < (playThumbRect.left + playThumbRect.right)/2f) {
                            1
                        } else if (event.x > (playThumbRect.left + playThumbRect.right)/2f) {
                            2
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } else {
                    0
                }
                Log.i("SeekBarView", "click in barrier rect: $clickIn")
                // Moves the start handle to the play marker, then resets barrierRange.first to 0
                // and asks the activity's view model to play.
                if (clickIn == 1) {
                    startPos = getPlayPos()
                    barrierRange = Triple(0f, barrierRange.second, barrierRange.third)
                    invalidate()
                    return listener?.let { l ->
                        (l.target as AudioEditActivity).viewModel.playWithPosition()
                        true
                    } ?: true
                }
                // Same as the left half, but moves the end handle instead.
                if (clickIn == 2) {
                    endPos = getPlayPos()
                    invalidate()
                    barrierRange = Triple(0f, barrierRange.second, barrierRange.third)
                    return listener?.let { l ->
                        (l.target as AudioEditActivity).viewModel.playWithPosition()
                        true
                    } ?: true
                }
                // The end handle is checked first, so where the two handles overlap a touch grabs
                // the end one.
                if (isTouchingDragThumb(event, endPos, false)) {
                    Log.i("SeekBarView", "click is in drag thumb rect: end")
                    endDragging = true
                    barrierRange = Triple(0f, barrierRange.second, barrierRange.third)
                    return true
                } else if (isTouchingDragThumb(event, startPos, true)) {
                    Log.i("SeekBarView", "click is in drag thumb rect: start")
                    startDragging = true
                    barrierRange = Triple(0f, barrierRange.second, barrierRange.third)
                    return true
                }
            }

            // Only a gesture that was dragging reports back; both flags are cleared before the
            // activity is called.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (startDragging || endDragging) {
                    startDragging = false
                    endDragging = false
                    // Refreshes the time text and clears a non-null edit state, then consumes the
                    // event in every case.
                    return listener?.let { l ->
                        fromPos
                        toPos
                        val activity = l.target as AudioEditActivity
                        activity.updateTimeText()

                        val oldState = activity.viewModel.editState.value

                        if (oldState != null) {
                            activity.applyEditState(null)
                            return true
                        }
                        true
                    } ?: true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                Log.i("SeekBarView", "x = ${event.x}, width = ${measuredWidth}")
                if (startDragging) {
                    // Centres the handle on the finger and clamps it to 0..endPos; with
                    // dragThumbSize 40 and x 120, startPos becomes 100.
                    startPos = min(max(0f, event.x - dragThumbSize / 2), endPos)
                    invalidate()
                    return true
                } else if (endDragging) {
                    // Mirror of the start case, clamped to startPos..measuredWidth, so the handles
                    // can meet but never cross.
                    endPos = max(min(event.x + dragThumbSize / 2, measuredWidth.toFloat()), startPos)
                    invalidate()
                    return true
                }
            }
        }
        // Reached by ACTION_DOWN away from every target and by moves or ups with no drag in
        // progress.
        return super.onTouchEvent(event)
    }

    companion object {

        const val FLAG_NONE = 0
    }
}
