/*
 * Draws an audio waveform as vertical bars and lets the user pick a time range over it with two
 * draggable start and end markers, plus a playing-position marker whose box can move either
 * selection edge onto it. Positions are kept in pixels (startPos, endPos) and turned into
 * fractions of the measured width for callers through getFromPos and getToPos. onMeasure resets
 * the selection and playing position whenever the width changes. onTouchEvent updates the
 * positions and calls invalidate, and each onDraw then repaints and passes the current fractions
 * to the listener. Playback progress comes in through playingPos as a (current, total) pair, and
 * the timeline labels come from setTotalTime.
 */
package com.elrinix.app.podcast.ui.customized

import util.CommonUtil

import listener.AudioEditListener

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

import java.util.ArrayList

import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min

class AudioEditView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs, 0) {

    /**
     * Bar heights read by onDraw, one bar per entry spaced cylinderWidth pixels apart; a value of
     * 100 fills 80% of the space above the baseline.
     */
    private val amplitudes = ArrayList<Int>()
    /**
     * Pixel x of the start marker; the 100 and 400 defaults only hold until the first measure pass
     * replaces them with thirds of the width.
     */
    var startPos = 100.0f
    private var endPos = startPos + 300
    /**
     * Playback progress as (current, total) in the same unit; getPlayingX scales current/total
     * across the width, and touch handlers rewind it by setting current to 0 while keeping total.
     */
    var playingPos: Pair<Int, Int>? = null
    private var draggingStart = false
    private var draggingEnd = false
    var listener: AudioEditListener? = null
    private var totalCylinderCount = 0
    /**
     * Width from the previous onMeasure, starting at -1 so the first measure always counts as a
     * new width.
     */
    private var lastMeasureWidth = -1
    private var totalTime = 0

    private val startLabel = "Start"
    private val endLabel = "End"
    private val startHereLabel = "Start here"
    private val endHereLabel = "End here"

    /**
     * Resource lookups are deferred with lazy, but init reads the text size holder, so that one
     * resolves during construction.
     */
    private val barrierDotRadiusHolder = lazy { context.resources.getDimension(R.dimen.audio_edit_barrier_dot_radius) }
    private val playingBarrierSizeWHolder = lazy { context.resources.getDimension(R.dimen.audio_edit_playing_barrier_width) }
    private val barrierSizeWHolder = lazy { context.resources.getDimension(R.dimen.audio_edit_barrier_width) }
    private val barrierSizeHHolder = lazy { context.resources.getDimension(R.dimen.audio_edit_barrier_height) }
    private val barrierTriangleSizeHolder = lazy { context.resources.getDimension(R.dimen.audio_edit_barrier_triangle_size) }
    private val barrierRadiusHolder = lazy { context.resources.getDimension(R.dimen.audio_edit_barrier_radius) }
    private val barrierTextSizeHolder = lazy { context.resources.getDimension(R.dimen.audio_edit_barrier_text_size) }
    private val startBarrierBgColorHolder = lazy { ContextCompat.getColor(context, R.color.audio_edit_start_barrier_bg) }
    private val endBarrierBgColorHolder = lazy { ContextCompat.getColor(context, R.color.audio_edit_end_barrier_bg) }
    private val playingBarrierBgColorHolder = lazy { ContextCompat.getColor(context, R.color.audio_edit_playing_barrier_bg) }

    private val textPaint: Paint
    private val barrierPaint: Paint
    private val startLabelWidth: Float
    private val endLabelWidth: Float
    private val startHereLabelWidth: Float
    private val endHereLabelWidth: Float
    private val startLabelHeight: Float
    private val endLabelHeight: Float
    private val textHeight: Float

    private val inactiveColor = Color.parseColor("#cccccc")
    private val selectedColor = Color.parseColor("#ff9979")
    private val activeColor = Color.parseColor("#FFD112")
    private val cylinderColor = Color.parseColor("#00ff00")
    private val barrierBgColor = ContextCompat.getColor(context, R.color.colorPrimary)
    private val waveBgColor = ContextCompat.getColor(context, R.color.audio_edit_wave_bg)

    private val markLinePaintHolder = lazy {
        Paint().apply {
            color = Color.WHITE
            textSize = context.resources.getDimension(R.dimen.audio_edit_mark_text_size)
            isAntiAlias = true
        }
    }

    private fun getMarkLinePaint() = markLinePaintHolder.value

    private fun getBarrierDotRadius() = barrierDotRadiusHolder.value
    private fun getPlayingBarrierSizeW() = playingBarrierSizeWHolder.value
    private fun getBarrierSizeW() = barrierSizeWHolder.value
    private fun getBarrierSizeH() = barrierSizeHHolder.value
    private fun getBarrierTriangleSize() = barrierTriangleSizeHolder.value
    private fun getBarrierRadius() = barrierRadiusHolder.value
    private fun getBarrierTextSize() = barrierTextSizeHolder.value
    private fun getStartBarrierBgColor() = startBarrierBgColorHolder.value
    private fun getEndBarrierBgColor() = endBarrierBgColorHolder.value
    private fun getPlayingBarrierBgColor() = playingBarrierBgColorHolder.value

    /**
     * Label sizes are measured once here so each draw can centre text without measuring again; the
     * stroke width is set only after all bounds are taken, so it does not affect them.
     */
    init {
        val textPaint = Paint().also {
            it.color = Color.parseColor("#ffffffff")
            it.textSize = getBarrierTextSize()
            it.isAntiAlias = true
        }
        val boundRect = Rect()
        textPaint.getTextBounds(startLabel, 0, startLabel.length, boundRect)
        startLabelWidth = boundRect.width().toFloat()
        startLabelHeight = boundRect.height().toFloat()
        textPaint.getTextBounds(endLabel, 0, endLabel.length, boundRect)
        endLabelWidth = boundRect.width().toFloat()
        endLabelHeight = boundRect.height().toFloat()
        textPaint.getTextBounds(startHereLabel, 0, startHereLabel.length, boundRect)
        startHereLabelWidth = boundRect.width().toFloat()
        textPaint.getTextBounds(endHereLabel, 0, endHereLabel.length, boundRect)
        endHereLabelWidth = boundRect.width().toFloat()
        textPaint.setStrokeWidth(2.0f)
        // boundRect still holds the bounds of "End here" at this point, so that label's height is
        // the one used to centre both labels in the playing box.
        textHeight = boundRect.height().toFloat()
        this.textPaint = textPaint

        this.barrierPaint = Paint().also {
            it.style = Paint.Style.FILL_AND_STROKE
            it.strokeWidth = 4f
            it.isAntiAlias = true
        }
    }

    /**
     * Declared before cylinderPaint, because property initializers run in declaration order and
     * cylinderPaint reads this value for its stroke width of 4.
     */
    private var cylinderWidth: Int = 8

    fun setTotalTime(duration: Int) {
        totalTime = duration
        invalidate()
    }

    /**
     * Paints the background, waveform bars, the start and end markers, the playing marker when it
     * is past the left edge, and the time marks, then reports the selection fractions to the
     * listener on every draw.
     */
    override fun onDraw(canvas: Canvas) {
        val playingX = this.getPlayingX()
        canvas.drawColor(waveBgColor)
        var x: Float
        var startY: Float
        var stopY: Float
        var amplitude: Int
        for (i in amplitudes.indices) {
            x = cylinderWidth.toFloat() * i
            startY = measuredHeight.toFloat() - 80
            amplitude = amplitudes[i]
            // Bars grow upward from a baseline 80 px above the bottom; with height 480 the
            // baseline is 400, and amplitude 50 reaches 400 - 0.5*0.8*400 = 240.
            stopY = startY - (amplitude.toFloat() / 100.0f) * 0.8f * startY // 20% padding
            val startX = startPos
            val endX = endPos
            // Bars outside the selection get selectedColor, bars inside but to the right of the
            // playing marker get inactiveColor, and the rest, inside and already played, get
            // activeColor.
            cylinderPaint.color = when {
                x > endX || x < startX -> selectedColor
                x < startX || x > playingX -> inactiveColor
                else -> activeColor
            }
            canvas.drawLine(x, startY, x, stopY, cylinderPaint)
        }
        drawBarrier(startPos, canvas, true)
        drawBarrier(endPos, canvas, false)
        Log.i("AudioEditView", "draw playing barrier: $playingX")
        // A rewound position gives playingX 0, so the playing marker is hidden until playback
        // moves it past the threshold.
        if (playingX >= 0.2) {
            val playerRectX0 = playingX - getPlayingBarrierSizeW() / 2
            val playerRectX1 = playingX + getPlayingBarrierSizeW() / 2
            val playerRectY0 = 16.0f
            val playerRectY1 = playerRectY0 + getBarrierSizeH()
            val playerRect = RectF(playerRectX0, playerRectY0, playerRectX1, playerRectY1)
            barrierPaint.setColor(getPlayingBarrierBgColor())
            canvas.drawRoundRect(playerRect, getBarrierRadius(), getBarrierRadius(), barrierPaint)
            // The box is split into two halves, and each label is centred in its own half; the
            // divider drawn next marks the split that onTouchEvent tests against.
            canvas.drawText(
                startHereLabel,
                playerRect.left + (playerRect.width() / 2 - startHereLabelWidth) / 2,
                (playerRect.top + playerRect.bottom) / 2 + textHeight / 2, textPaint
            )
            canvas.drawLine(
                (playerRect.left + playerRect.right) / 2,
                playerRect.top + 12f,
                (playerRect.left + playerRect.right) / 2, playerRect.bottom - 12f, textPaint
            )
            canvas.drawText(
                endHereLabel,
                (playerRect.left + playerRect.right) / 2 + (playerRect.width() / 2 - endHereLabelWidth) / 2,
                (playerRect.top + playerRect.bottom) / 2 + textHeight / 2, textPaint
            )

            val triangleWH = getBarrierTriangleSize()
            val centerTriangle = Path()
            centerTriangle.fillType = Path.FillType.EVEN_ODD
            centerTriangle.moveTo(playingX - triangleWH / 2, playerRect.bottom)
            centerTriangle.lineTo(playingX, playerRect.bottom + triangleWH / 2)
            centerTriangle.lineTo(playingX + triangleWH / 2, playerRect.bottom)
            centerTriangle.close()
            canvas.drawPath(centerTriangle, barrierPaint)

            val barrierLineBottom = measuredHeight.toFloat() - 80
            canvas.drawLine(playingX, playerRect.bottom, playingX, barrierLineBottom, barrierPaint)
            canvas.drawCircle(
                playingX,
                barrierLineBottom - getBarrierDotRadius(),
                getBarrierDotRadius(),
                barrierPaint
            )
        }
        // time marks splitting the width into 8 parts
        if (totalTime > 0) {
            // Seven marks at 1/8 through 7/8 of the width; each runs from the baseline 20 px down,
            // with its label below it.
            val step = measuredWidth.toFloat() / 8
            val timeSplitTextLineHeight = measuredHeight - 80
            val timeSplitLineHeight = timeSplitTextLineHeight + 20
            val textInfo = Rect()
            for (splitTimeIndex in 1 until 8) {
                val splitTimeX = splitTimeIndex * step
                getMarkLinePaint().strokeWidth = 2.0f
                canvas.drawLine(
                    splitTimeX,
                    timeSplitTextLineHeight.toFloat(),
                    splitTimeX,
                    timeSplitLineHeight.toFloat(),
                    getMarkLinePaint()
                )
                // totalTime is divided by 1000 with integer division before scaling, so 80000 at
                // mark 3 gives 80*3/8 = 30, and any remainder under 1000 is dropped.
                val timeText: String = CommonUtil.formatFileDurationMs(
                    (totalTime / 1000 * splitTimeIndex / 8f).toLong()
                )

                getMarkLinePaint().strokeWidth = 1.0f
                getMarkLinePaint().getTextBounds(timeText, 0, timeText.length, textInfo)
                canvas.drawText(
                    timeText,
                    splitTimeX - textInfo.width() / 2,
                    timeSplitLineHeight + textInfo.height() + 10f, getMarkLinePaint()
                )
            }
        }

        this.listener?.invoke(this.getFromPos(), this.getToPos())
    }

    /**
     * Scales current/total to pixels: (30, 120) on a width of 800 gives 200. A current of 0
     * returns 0 without dividing, and a null playingPos also yields 0.
     */
    private fun getPlayingX(): Float = playingPos?.first?.let {
        if (it == 0) 0f else (it.toFloat() / playingPos?.second!! * measuredWidth.toFloat())
    } ?: 0f

    /**
     * Draws one selection marker at x startPos: a rounded label box spanning y = height+26 to
     * 2*height+26, a triangle pointer under it, a vertical line down to the baseline and a dot
     * resting on the baseline.
     */
    private fun drawBarrier(startPos: Float, canvas: Canvas, isStart: Boolean) {
        val width = getBarrierSizeW()
        val height = getBarrierSizeH()
        val textTopY = 26f
        val rectLeft = startPos - width / 2
        val rectTop = height + textTopY
        val rectRight = startPos + width / 2
        val rectBottom = rectTop + height
        val startRect = RectF(rectLeft, rectTop, rectRight, rectBottom)
        barrierPaint.setColor(if (isStart) getStartBarrierBgColor() else getEndBarrierBgColor())
        canvas.drawRoundRect(startRect, getBarrierRadius(), getBarrierRadius(), barrierPaint)
        canvas.drawText(
            if (isStart) startLabel else endLabel,
            startRect.left + (startRect.right - startRect.left - if (isStart) startLabelWidth else endLabelWidth) / 2,
            (startRect.top + startRect.bottom) / 2 + if (isStart) startLabelHeight / 2 else endLabelHeight / 2,
            textPaint
        )
        val triangleWH = getBarrierTriangleSize()
        val startTriangle = Path()
        startTriangle.fillType = Path.FillType.EVEN_ODD
        startTriangle.moveTo(startPos - triangleWH / 2, startRect.bottom)
        startTriangle.lineTo(startPos, startRect.bottom + triangleWH / 2)
        startTriangle.lineTo(startPos + triangleWH / 2, startRect.bottom)
        startTriangle.close()
        canvas.drawPath(startTriangle, barrierPaint)
        //draw y
        val barrierLineBottom = measuredHeight.toFloat() - 80
        canvas.drawLine(
            startPos,
            startRect.bottom,
            startPos, barrierLineBottom, barrierPaint
        )
        canvas.drawCircle(
            startPos,
            barrierLineBottom - getBarrierDotRadius(),
            getBarrierDotRadius(),
            barrierPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Counts how many bars fit across the width, e.g. 900 / 8 = 112 with integer division.
        totalCylinderCount = width / cylinderWidth
        Log.i("AudioEditView", "on measure: measuredWidth = $width, cylinderWidth = $cylinderWidth, " +
                "totalCylinderCount = $totalCylinderCount")
        // A measure pass with a new width resets the selection to the middle third (width 900
        // gives 300 and 600) and rewinds the playing position; same-width passes keep them.
        if (width != lastMeasureWidth) {
            lastMeasureWidth = width
            startPos = width / 3.0f
            endPos = width * 2 / 3.0f
            playingPos = Pair(0, 0)
        }
    }

    /**
     * Stroke is half the bar spacing, so adjacent bars leave a gap of equal width.
     */
    private val cylinderPaint = Paint().apply {
        strokeWidth = cylinderWidth.toFloat() / 2
        color = inactiveColor
    }

    /**
     * Selection start as a fraction of the measured width, e.g. 300 / 900 = 0.333; the listener in
     * onDraw receives this value and getToPos.
     */
    fun getFromPos() = startPos / measuredWidth.toFloat()

    fun getToPos() = endPos / measuredWidth.toFloat()

    /**
     * A press is tested against the playing box halves first, then the start marker, then the end
     * marker, so where they overlap the earlier target wins. Returning true on ACTION_DOWN is what
     * makes the view receive the MOVE and UP events of that gesture.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_UP -> {
                // Ends a drag; an UP event without a drag falls through to the default handling.
                if (draggingStart || draggingEnd) {
                    draggingStart = false
                    draggingEnd = false
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                Log.i("AudioEditView", "x = ${event!!.x}, width = $measuredWidth")
                if (draggingStart) {
                    // Keeps the start inside [0, endPos]: with endPos 600, dragging to 700 leaves
                    // the start at 600.
                    startPos = (min(max(0.0f, event.x), endPos))
                    invalidate()
                    return true
                }
                if (draggingEnd) {
                    // Keeps the end inside [startPos, width], so the two markers can meet but
                    // never cross while dragging.
                    endPos = (max(min(event.x, measuredWidth.toFloat()), startPos))
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_DOWN -> {
                val playingX = this.getPlayingX()
                var clickInPlayerBarrierRect = 0
                event?.let {
                    val playerRectX0 = playingX - getPlayingBarrierSizeW() / 2
                    val playerRectX1 = playingX + getPlayingBarrierSizeW() / 2
                    val playerRectY0 = 16.0f
                    val playerRectY1 = playerRectY0 + getBarrierSizeH()
                    val playerRect = RectF(playerRectX0, playerRectY0, playerRectX1, playerRectY1)
                    if (playerRect.contains(it.x, it.y)) {
                        // A press exactly on the divider maps to 0 and falls through to the marker
                        // checks.
                        clickInPlayerBarrierRect = when {
                            it.x < (playerRect.left + playerRect.right) / 2 -> 1
                            it.x > (playerRect.left + playerRect.right) / 2 -> 2
                            else -> 0
                        }
                    }
                }
                Log.i("AudioEditView", "click in player barrier rect: $clickInPlayerBarrierRect")
                if (clickInPlayerBarrierRect == 1) {
                    // Moves the selection start to the playing marker, then rewinds playback to 0
                    // with the same total, which hides the playing box on the next draw.
                    startPos = getPlayingX()
                    playingPos = Pair(0, playingPos?.second ?: 0)
                    invalidate()
                    listener?.onStartHereTouch()
                    return true
                }
                if (clickInPlayerBarrierRect == 2) {
                    endPos = getPlayingX()
                    invalidate()
                    playingPos = Pair(0, playingPos?.second ?: 0)
                    listener?.onEndHereTouch()
                    return true
                }
                // Pressing a marker starts a drag and rewinds playback; only one of the two drags
                // is set per press, and the start marker is checked first.
                if (isTouchingBarrier(event, startPos)) {
                    Log.i("AudioEditView", "click is in left barrier rect")
                    draggingStart = true
                    playingPos = Pair(0, playingPos?.second ?: 0)
                    return true
                } else if (isTouchingBarrier(event, endPos)) {
                    draggingEnd = true
                    playingPos = Pair(0, playingPos?.second ?: 0)
                    return true
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * The hit area is the marker's width, running from barrierSizeH+30 down to the baseline, so it
     * covers the label box and the vertical line. The return inside let exits the function
     * directly, and a null event gives false.
     */
    private fun isTouchingBarrier(event: MotionEvent?, barrierPos: Float): Boolean {
        return event?.let {
            val rect = RectF(
                barrierPos - getBarrierSizeW() / 2,
                getBarrierSizeH() + 30f,
                barrierPos + getBarrierSizeW() / 2,
                measuredHeight.toFloat() - 80
            )
            return rect.contains(it.x, it.y)
        } ?: false
    }
}
