/*
 * Shows a bottom sheet that lists the listeners in a live audio room's call-in queue, with a
 * switch that turns call-in on or off. show() inflates the binding, sizes and opens the dialog,
 * then calls setupViews(), which fills the adapter from the view model's micQueueData and sends
 * switch changes and row clicks back to the view model. refreshList() reads the same queue into
 * the adapter again. The binding is lateinit and the adapter starts null, so the other methods
 * rely on show() having run first.
 */
package com.elrinix.app.podcast.ui.liveroom.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.UserProfile
import unnamed.LiveAudioViewModel
import unnamed.LiveDialogCallInBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.AppUtils2
import unnamed.DividerBuilder

class LiveDialogCallInList(
    private val context: Context,
    private val viewModel: LiveAudioViewModel?
) {

    private var bottomSheet: BottomSheetDialog? = null

    private lateinit var binding: LiveDialogCallInBinding

    private var adapter: BaseQuickAdapter<UserProfile, BaseViewHolder>? = null

    /** The listeners who called in (the room's call-in list). */
    @Suppress("UNCHECKED_CAST")
    private fun callInUsers() = viewModel?.micQueueData?.value as List<UserProfile>?

    private fun showEmptyView() {
        val layoutInflater = LayoutInflater.from(context)
        val layout = layoutInflater.inflate(R.layout.no_data_wrap_live_layout, null)
        layout?.run {
            findViewById<ImageView>(R.id.empty)?.run {
                setImageResource(R.mipmap.listeners_empty_view)
            }
            findViewById<TextView>(R.id.hintMessage)?.run {
                text = this@LiveDialogCallInList.context.getString(R.string.no_callers_yet)
            }
        }
        // The adapter displays this layout whenever its data list is empty, including when
        // callInUsers() returns null.
        adapter?.setEmptyView(layout)
    }

    private fun setupViews() {
        with(binding) {
            toggleCallIn.isChecked = viewModel?.callInEnabledData?.value == true
            // Acting only while the button is pressed forwards real user taps to the view model
            // and ignores programmatic changes to isChecked.
            toggleCallIn.setOnCheckedChangeListener { button, toggled ->
                if (button.isPressed) {
                    viewModel?.setCallInEnabled(toggled)
                }
            }

            // convert runs once for each bound row and sets the avatar, the name and whether the
            // call-in control is active.
            adapter = object : BaseQuickAdapter<UserProfile, BaseViewHolder>(R.layout.item_live_dialog_call_in_list) {
                override fun convert(helper: BaseViewHolder, userProfile: UserProfile?) {
                    Glide.with(context).load(userProfile?.getPhoto())
                        .placeholder(R.mipmap.my_pdc_logo_circle)
                        .error(R.mipmap.my_pdc_logo_circle)
                        .transform(CircleCrop())
                        .into(helper.getView<ImageView>(R.id.iv_header))
                    helper.setText(R.id.tv_name, userProfile?.getNickname())

                    // Only callers who raised a hand or asked to join later can be picked
                    val enabled = userProfile?.getCallInState() == "handsUp"
                            || userProfile?.getCallInState() == "joinAsSpeakerLater"
                    // A null profile or any other state, including a null state, disables both
                    // views, so the row cannot be picked.
                    helper.setEnabled(R.id.cl_call_in, enabled)
                    helper.setEnabled(R.id.iv_call_in_state, enabled)

                    // Registering the child click is what makes the listener set below receive
                    // taps on cl_call_in.
                    helper.addOnClickListener(R.id.cl_call_in)
                }
            }

            recyclerView.addItemDecoration(
                DividerBuilder(context)
                    .colorResId(R.color.ll_divider)
                    .build()
            )
            recyclerView.adapter = adapter
            adapter?.setNewData(callInUsers())
            adapter?.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == R.id.cl_call_in) {
                    // The item is read from the dialog's own adapter field by position, and true
                    // is passed with it to the view model.
                    viewModel?.handleCallInState(this@LiveDialogCallInList.adapter?.getItem(position), true)
                }
            }

            showEmptyView()
        }
    }

    private fun onDialogShow(dialogInterface: DialogInterface) {
        // The binding root is placed inside the bottom sheet container, whose behavior controls
        // the sheet's state. This listener runs only once the dialog is shown, so the root has a
        // parent by then.
        val parent = binding.root.parent as View
        // Expanding makes the sheet open at its full height instead of its collapsed height.
        BottomSheetBehavior.from(parent).state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun refreshList() {
        // Replaces the whole list. Before show() the adapter is null, so this call does nothing.
        adapter?.setNewData(callInUsers())
    }

    fun show() {
        val layoutInflater = LayoutInflater.from(context)
        binding = LiveDialogCallInBinding.inflate(layoutInflater, null, false)
        val dialog = BottomSheetDialog(context, R.style.NoCoverBottomSheetStyle)
        dialog.setContentView(binding.root)

        // Content takes the screen height minus 50dp
        val screenWidth = AppUtils2.dpToPx(dialog.context, 50)
        val screenHeight = AppUtils2.getScreenHeight(dialog.context)
        val params = binding.contentLayout.layoutParams
        // For example, on a 2000 px screen at 3x density, 50dp is 150 px, so the content is 1850
        // px tall.
        params.height = screenHeight - screenWidth

        dialog.setCanceledOnTouchOutside(true)

        dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        dialog.setOnShowListener { onDialogShow(it) }
        dialog.show()
        bottomSheet = dialog

        // setupViews runs after the binding exists and the dialog is shown, so the list is filled
        // while the sheet is already open.
        setupViews()
    }
}
