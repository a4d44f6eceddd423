/*
 * Hides the soft keyboard when a touch lands outside the focused text field and outside one exempt
 * view. dispatchTouchEvent checks each touch-down before the children see it, and
 * isShouldHideInput compares raw screen coordinates with both areas. A back press can also close
 * the keyboard through interceptBackPress. setKeyboardViews must run first, because both paths
 * read its lateinit fields.
 */
package com.elrinix.app.podcast.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import unnamed.AppUtils2
import unnamed.CommentSubFragment
import unnamed.Logger4

class CommentSubFragmentContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Set only by setKeyboardViews. Touching the screen or pressing back before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var noHideKeyboardView: LinearLayout
    private lateinit var fragment: CommentSubFragment

    /**
     * A touch inside the exempt view never hides the keyboard. When the focused view is not an
     * EditText, the answer is also false.
     */
    private fun isShouldHideInput(editTextView: View, event: MotionEvent): Boolean {
        val eventX = event.rawX.toInt()
        val eventY = event.rawY.toInt()
        if (AppUtils2.isPointInView(eventX, noHideKeyboardView, eventY)) {
            Logger4.debug("comment container return false")
            return false
        } else if (editTextView is EditText) {
            Logger4.debug("comment container is edit text")
            val location = intArrayOf(0, 0)
            editTextView.getLocationOnScreen(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + editTextView.getHeight()
            val right = left + editTextView.getWidth()
            // The bounds are strict. A field at left 100 and width 200 spans up to right 300, so a
            // touch at x = 300 counts as outside and hides the keyboard.
            return !(eventX > left && eventX < right && eventY > top && eventY < bottom)
        }
        Logger4.debug("comment container return false")
        return false
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN is examined. Returning true consumes that down event, so no child
        // receives the tap that dismissed the keyboard.
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            val fragmentWindow = fragment.activity?.window
            val focusedView = fragmentWindow?.currentFocus
            if (focusedView != null) {
                if (isShouldHideInput(focusedView, ev)) {
                    Logger4.debug("comment container hide soft return true")
                    imm.hideSoftInputFromWindow(focusedView.windowToken, 0)
                    focusedView.clearFocus()
                    return true
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    /** A back press while the reply box has focus hides the keyboard and is consumed. */
    fun interceptBackPress(): Boolean {
        val focused = fragment.activity?.window?.currentFocus
        if (focused is EditText) {
            imm.hideSoftInputFromWindow(focused.windowToken, 0)
            focused.clearFocus()
            return true
        }
        return false
    }

    /**
     * Supplies the exempt area and the fragment whose activity window gives the focused view. Call
     * it before the container can receive touches.
     */
    fun setKeyboardViews(view:LinearLayout,fragment: CommentSubFragment){
        noHideKeyboardView = view
        this.fragment = fragment
    }
}
