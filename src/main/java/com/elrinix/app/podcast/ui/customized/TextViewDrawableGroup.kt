/*
 * Inflates a small layout holding one TextView and one ImageView into this ConstraintLayout and
 * exposes setters for text, color, size, icon, tint and visibility. Tinting wraps a mutated copy
 * of the icon's drawable, and detaching from the window swaps the unwrapped drawable back in so
 * the tint is dropped.
 */
package com.elrinix.app.podcast.ui.customized

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat
import com.elrinix.app.podcast.R
import unnamed.Logger4

class TextViewDrawableGroup(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs, 0) {
    /**
     * Nullable because findViewById returns null when the inflated layout has no view with that
     * id; every setter is then a no-op.
     */
    private val textView: TextView?
    private val imageView: ImageView?

    init {
        // With attachToRoot true, inflate returns this group itself, so the lookups search the
        // children just added.
        val layout = LayoutInflater.from(context)
            .inflate(R.layout.live_audio_group_textview_drawable, this, true);
        textView = layout.findViewById(R.id.tv_text)
        imageView = layout.findViewById(R.id.iv_icon)

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger4.d("dev textGroup执行onDetachedFromWindow")
        imageView?.let {
            val drawable = it.drawable
            if (drawable != null) {
                Logger4.d("dev textGroup清空tint")
                // Replaces the tint wrapper set by setImageTint with the drawable inside it, so
                // the icon shows without the tint.
                val unwrapDrawable = DrawableCompat.unwrap<android.graphics.drawable.Drawable>(drawable);
                imageView!!.setImageDrawable(unwrapDrawable)
            }
        }
    }

    fun setText(s: String) {
        textView?.text = s
    }

    fun setImageSrc(imgId: Int) {
        imageView?.setImageResource(imgId)
    }

    /**
     * Takes a color resource id, not a color value; does nothing if no icon is set yet, so call it
     * after setImageSrc.
     */
    fun setImageTint(colorId: Int) {
        imageView?.let {
            val drawable = it.drawable
            if (drawable != null) {
                Logger4.d("dev textGroup设置tint")
                // mutate gives this view its own drawable state, so the tint does not spread to
                // other users of the same resource drawable.
                val wrappedDrawable = DrawableCompat.wrap(drawable.mutate())
                DrawableCompat.setTint(wrappedDrawable, resources.getColor(colorId))
                imageView!!.setImageDrawable(wrappedDrawable)
            }
        }
    }

    fun setTextSize(f: Float) {
        textView?.textSize = f
    }

    /**
     * Takes a color resource id, resolved through resources.getColor.
     */
    fun setTextColor(colorId: Int) {
        textView?.setTextColor(resources.getColor(colorId))
    }

    fun setImageVisibility(visibility: Int) {
        imageView?.visibility = visibility
    }


    fun setTextVisibility(visibility: Int) {
        textView?.visibility = visibility
    }

}
