/*
 * Notices a quick downward swipe made while this container is unscrolled and its list shows item 0
 * in full, then tells a listener and cancels the gesture for the children. Down events record
 * position and time. An up event is checked against them: for example, down at y=200 and up at
 * y=350 after 500 ms with 40 px of sideways drift gives 150>100, 40<900 and 500<900, so it fires.
 * Move events pass through unchanged.
 */
package com.elrinix.app.podcast.widget

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import unnamed.Logger

class PdcSearchEpiFragmentContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private var recyclerView: RecyclerView? = null
    /**
     * Holds one listener; addMoveDownListener replaces any earlier one.
     */
    private var moveDownListener: MoveDownListener? =
        null
    private var downX = 0f
    private var downY = 0f
    private var downTs = 0L

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The start point is recorded only when scrollY is 0, so a swipe that begins while
        // scrolled is compared against an older down.
        if (scrollY == 0) {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                // store the original touch position
                downY = ev.y
                downX = ev.x
                downTs = SystemClock.elapsedRealtime()
            } else {
                // a quick downward swipe while the list is at its first item
                if (ev?.action == MotionEvent.ACTION_UP && isRecyclerViewAtTop() && ev.y - downY > 100f
                    && abs(ev.x - downX) < 900f
                    && SystemClock.elapsedRealtime() - downTs < 900L
                ) {
                    moveDownListener?.onMoveDown()

                    // Children get ACTION_CANCEL in place of the release of this swipe.
                    val cancel = MotionEvent.obtain(ev)
                    cancel.action = MotionEvent.ACTION_CANCEL
                    super.dispatchTouchEvent(cancel)
                    cancel.recycle()
                    return true
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun isRecyclerViewAtTop(): Boolean {
        // Any other layout manager, or no list set, gives false, so the swipe never fires.
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        if (layoutManager != null) {
            // NO_POSITION (-1) is returned when no item is fully visible, which also counts as not
            // at the top.
            val first = layoutManager.findFirstCompletelyVisibleItemPosition()
            Logger.debug("move down view group recycler view cur first item pos = $first")
            return first == 0
        }

        Logger.debug("move down view group recycler view is top false")
        return false
    }

    interface MoveDownListener {
        fun onMoveDown()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (recyclerView != null) {
            // After a reattach, setRecyclerView must be called again, or isRecyclerViewAtTop stays
            // false.
            recyclerView = null
        }
    }

    fun addMoveDownListener(listener: MoveDownListener) {
        moveDownListener = listener
    }

    fun removeMoveDownListener() {
        moveDownListener = null
    }

    fun setRecyclerView(recycler: RecyclerView) {
        recyclerView = recycler
    }
}
