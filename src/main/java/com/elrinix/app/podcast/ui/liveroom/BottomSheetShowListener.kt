/*
 * When the dialog is shown, finds the bottom sheet container holding the content view and sets it
 * half expanded; it waits for show because only then is the view attached to that container.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetShowListener(private val view: View) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val parent = view.parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
    }
}
