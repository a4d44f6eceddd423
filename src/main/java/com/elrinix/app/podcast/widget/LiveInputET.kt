package com.elrinix.app.podcast.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class LiveInputET : AppCompatEditText {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A single slot, so adding a listener replaces any earlier one.
     */
    private var listener : SelectionChanged? = null

    /**
     * The listener is told the new range before the superclass handles the change.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        listener?.onSelectionChange(selStart,selEnd)
        super.onSelectionChanged(selStart, selEnd)
    }

    fun addSelectionChangedListener(listener: SelectionChanged){
        this.listener = listener
    }

    fun removeSelectionChangedListener(){
        listener = null
    }

    interface SelectionChanged{
        fun onSelectionChange(start:Int,end:Int)
    }

}
