/*
 * Shows a fragment as a Material bottom sheet that opens fully expanded. Back presses first step
 * back through the child fragments before the dialog itself handles them. The two-argument
 * onCreateDialog builds the dialog and its key listener, and the standard override passes the
 * fragment's theme into it. The expand-on-show listener is installed from onViewCreated or from
 * setupBottomSheet.
 */
package com.elrinix.app.podcast.widget

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetBehavior

import unnamed.BaseDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.CoroutineUtils
import unnamed.Logger4

open class CustomBottomSheetDialogFragment : BaseDialogFragment() {

    /**
     * Back is handled on key-up only. With 2 child back-stack entries, one is popped and the key
     * is consumed. With 1 or none, false lets the dialog treat back as usual.
     */
    fun onCreateDialog(savedInstanceState: Bundle?, theme: Int): Dialog {
        Logger4.debug("on create dialog with: theme = $theme")
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
                val fragmentCount = childFragmentManager.backStackEntryCount
                return@setOnKeyListener if (fragmentCount > 1) {
                    childFragmentManager.popBackStack()
                    true
                } else {
                    false
                }
            }
            false
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BottomSheetBehavior.from throws unless the parent's layout params carry a
        // BottomSheetBehavior, which the BottomSheetDialog container provides.
        CoroutineUtils.launch {
            dialog?.setOnShowListener {
                Logger4.debug("CustomBottomSheetDialogFragment: on show listener is called.")
                val parent = requireView().parent as View
                BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialog(savedInstanceState, theme)
    }

    companion object {
        /** The sheet's show listener: the sheet opens expanded (the task posted for a shown sheet). */
        @JvmStatic
        fun setupBottomSheet(fragment: CustomBottomSheetDialogFragment) {
            fragment.dialog?.setOnShowListener {
                Logger4.debug("CustomBottomSheetDialogFragment: on show listener is called.")
                val parent = fragment.requireView().parent as View
                BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
