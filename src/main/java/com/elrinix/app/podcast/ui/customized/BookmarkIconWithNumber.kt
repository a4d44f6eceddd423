/*
 * Draws a count badge and a bookmark outline over a filled circle, and uses the circle's shade to
 * show when the view is pressed. Colours and the two insets are read once from XML attributes in
 * init. Touch events flip the pressed flag and setting bookmarkTotal stores the count; both then
 * request a redraw. onDraw rebuilds every shape from those fields on one shared Paint. It draws
 * the circle first, then the count if it is positive, then the outline, which is left open at the
 * top-right corner while a count is shown.
 */
package com.elrinix.app.podcast.ui.customized

import android.content.Context
import com.elrinix.app.podcast.R
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import kotlin.math.min

import unnamed.Logger

/**
 * 书签图标，附带显示书签的数量
 */
class BookmarkIconWithNumber @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0, 0){

    /**
     * Pixel defaults that init replaces from attributes; mPadding is the gap from the view edge to
     * the circle, and mInnerPadding further insets the bookmark outline and the single-digit
     * count.
     */
    private var mPadding = 28
    private var mInnerPadding = 20

    /**
     * One Paint serves every shape, so onDraw must set color, style and stroke width again before
     * each shape it draws.
     */
    private val mPaint: Paint
    private var mTotal = 0

    private val path = Path()

    /**
     * 展示的数量
     */
    var bookmarkTotal: Int
        get() = mTotal
        set(value) {
            // Values above 99 are stored as given but drawn as 99, and zero or negative values
            // hide the count and close the outline.
            mTotal = value
            invalidate()
        }



    /**
     * Only the touch handling below changes this flag, and it decides which background colour
     * onDraw uses.
     */
    private var pressed = false
    private var bgColor = Color.parseColor("#66FFFFFF")
    private var pressedColor = Color.parseColor("#66959595")
    private var fgColor = Color.BLACK


    /**
     * Only DOWN, UP and CANCEL change the pressed look, each followed by a redraw; MOVE is logged
     * only. The event always goes on to super, so normal click handling is unaffected.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        when(event?.action){
            MotionEvent.ACTION_DOWN -> {
                pressed = true
                invalidate()
                Logger.debug("ACTION_DOWN")
            }
            MotionEvent.ACTION_CANCEL -> {
                Logger.debug("ACTION_CANCEL")
                pressed = false
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                Logger.debug("ACTION_UP")
                pressed = false
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                Logger.debug("ACTION_MOVE")
            }
        }

        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw background circle
        val currentBgColor = if (pressed) pressedColor else bgColor
        mPaint.color = currentBgColor
        mPaint.style = Paint.Style.FILL
        mPaint.strokeWidth = 1f

        canvas.drawColor(Color.TRANSPARENT)
        // The radius comes from the width alone, so with width 200 and mPadding 28 the radius is
        // 72, centred in the view.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f - mPadding, mPaint)

        Logger.debug("stroke width2 = ${mPaint.strokeWidth}")
        // Caps the shown number at two digits, so 150 is drawn as 99.
        val total = min(99, mTotal)

        // draw the count
        mPaint.color = fgColor

        val innerPadding = mInnerPadding
        var x = 0f
        if (total > 0){
            val str = total.toString()
            val textWidth = mPaint.measureText(str)
            val textHeight = mPaint.descent()-mPaint.ascent()

            // The text is centre-aligned, so x is its centre. For width 200, mPadding 28,
            // innerPadding 20 and textWidth 12, one digit gives 200-28-20-6 = 146, while two
            // digits sit nearer the edge at 200-28-textWidth.
            if (total < 10){
                x = width.toFloat() - mPadding.toFloat() - innerPadding.toFloat() - textWidth/2f

            }
            else{
                // more than one digit
                x = width.toFloat() - mPadding.toFloat() - textWidth
            }



            Logger.debug("width = ${width}, textWidth = ${textWidth}, mPadding = ${mPadding}," +
                    " innerPadding = ${innerPadding}, x = ${x}")
            // The baseline sits half the padding below the top plus one full text height, keeping
            // the digits inside the gap left in the outline.
            canvas.drawText(str, x,
                mPadding/2f + textHeight + innerPadding/2,
                mPaint)
        }


        // draw bookmark outline
        mPaint.color = fgColor
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = 2f


        // The Path is a reused field, so it must be cleared or shapes from earlier frames would
        // build up.
        path.reset()
        path.moveTo(mPadding + innerPadding.toFloat(), mPadding+innerPadding.toFloat())
        path.lineTo(mPadding + innerPadding.toFloat(),
            height.toFloat() - mPadding - innerPadding.toFloat())
        path.lineTo(width/2f, height/2f)
        path.lineTo(width.toFloat() - mPadding - innerPadding.toFloat(),
            height.toFloat() - mPadding - innerPadding.toFloat())

        // With a count, the right side stops at mid-height and the top edge starts again from the
        // left corner, ending half an inset before the centre, which leaves the top-right corner
        // clear for the digits.
        if (total > 0){
            path.lineTo(width.toFloat() - mPadding - innerPadding.toFloat(),
                height/2f)
            path.moveTo(mPadding+innerPadding.toFloat(), mPadding+innerPadding.toFloat())
            path.lineTo(width/2f - innerPadding/2f, mPadding+innerPadding.toFloat())
        }
        else{
            path.lineTo(width.toFloat() - mPadding - innerPadding.toFloat(),
                mPadding+innerPadding.toFloat())
            path.close()
        }


        canvas.drawPath(path, mPaint)

    }

    init {

        mPaint = Paint()
        // Converts 10 scaled pixels to device pixels for the count text.
        mPaint.textSize = (10 * context.resources.displayMetrics.scaledDensity + 0.5f)
        mPaint.textAlign = Paint.Align.CENTER
        Logger.debug("stroke width = ${mPaint.strokeWidth}")



        // Attributes are read by index in the bookmarkIconWithNumber styleable: 0 background, 1
        // pressed, 2 foreground colour, 3 inner padding, 4 padding.
        val a = context.obtainStyledAttributes(attrs, R.styleable.bookmarkIconWithNumber, 0, 0)
        bgColor = a.getColor(0,
            bgColor)
        pressedColor = a.getColor(1,
            pressedColor)
        fgColor = a.getColor(2,
            Color.BLACK)
        mPadding = a.getDimensionPixelSize(4,
            28)
        mInnerPadding = a.getDimensionPixelSize(3,
            20)


        Logger.debug("bookmark icon: bgColor = ${bgColor}, fgColor = ${fgColor}")
        // The TypedArray is only returned after every value has been copied into fields.
        a.recycle()
    }

}
