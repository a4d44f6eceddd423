/*
 * Shows the live room's admins in a bottom sheet, reading the list from the view model's
 * adminList. show inflates a fresh binding, stores the view model and builds the sheet. refresh
 * later rewrites the count and redraws the rows, but only while the sheet is visible. dismiss
 * closes it. The adapter receives the adminList value once, in setupDialog, and load-more is ended
 * at once, so the whole list appears on a single page. refresh passes no new list to the adapter,
 * so it only redraws the data the adapter already holds.
 */
package com.elrinix.app.podcast.ui.liveroom.dialog

import android.app.Activity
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
import com.elrinix.app.podcast.ui.liveroom.LiveRoomViewModel
import com.elrinix.app.podcast.ui.liveroom.adminList
import com.elrinix.app.podcast.ui.liveroom.isUserInRoom
import com.elrinix.app.podcast.ui.liveroom.userProfileInfo
import com.elrinix.app.podcast.widget.ElrinixLoadMoreView
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import unnamed.PhotoFallback
import unnamed.LiveAdminBlockListenerDialogBinding
import com.bumptech.glide.Glide
import unnamed.DataTypeHolder
import unnamed.AppUtils2
import com.bumptech.glide.load.MultiTransformation
import unnamed.DividerBuilder
import unnamed.Logger

class LiveAdminManagementDialog(@JvmField val context: Activity) {

    private var binding: LiveAdminBlockListenerDialogBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    @JvmField var viewModel: LiveRoomViewModel? = null
    private var adapter: BaseQuickAdapter<UserProfile, BaseViewHolder>? = null


    /**
     * Each call builds a new binding, adapter and dialog, replacing the references kept from any
     * earlier call.
     */
    fun show(viewModel: LiveRoomViewModel?) {
        binding = LiveAdminBlockListenerDialogBinding.inflate(LayoutInflater.from(context))
        this.viewModel = viewModel
        setupDialog()
    }

    /**
     * Exceptions from dismissing are logged and swallowed, and nothing happens when no sheet was
     * built or it is already hidden.
     */
    fun dismiss() {
        try {
            bottomSheetDialog?.let {
                if (it.isShowing) it.dismiss()
            }
        } catch (e: Exception) {
            Logger.d("live admin management dialog dismiss error:%s", e)
        }
    }

    /**
     * Does nothing unless the sheet is showing. When the view model or its list is missing, a null
     * size is passed to the format string.
     */
    fun refresh() {
        bottomSheetDialog?.let {
            if (it.isShowing) {
                binding?.tvAdminCount?.text = String.format(context.getString(R.string.admin_user_count), viewModel?.adminList?.value?.size)
                adapter?.notifyDataSetChanged()
            }
        }
    }


    private fun setupDialog() {
        binding?.ivClose?.setOnClickListener { dismiss() }
        binding?.tvAdminCount?.text = String.format(context.getString(R.string.admin_user_count), viewModel?.adminList?.value?.size)

        adapter = object : BaseQuickAdapter<UserProfile, BaseViewHolder>(R.layout.live_admin_block_listener_dialog_item_layout) {
            override fun convert(helper: BaseViewHolder, item: UserProfile?) {
                helper.setText(R.id.tv_name, item?.nickname)
                // Users the view model reports as in the room get a plain circle crop, and
                // everyone else also gets the PhotoFallback transformation; both paths use the
                // same placeholder and error image.
                var request = if (viewModel?.isUserInRoom(item?.id?.toString()) == true) {
                    Glide.with(mContext)
                            .load(item?.photo)
                            .placeholder(R.mipmap.my_pdc_logo_default)
                            .error(R.mipmap.my_pdc_logo_default)
                            .transform(CircleCrop())
                } else {
                    // Other users get the extra photo transformation on top of the circle crop
                    Glide.with(mContext)
                            .load(item?.photo)
                            .placeholder(R.mipmap.my_pdc_logo_default)
                            .error(R.mipmap.my_pdc_logo_default)
                            .transform(MultiTransformation(CircleCrop(), PhotoFallback(mContext)))
                }
                request.into(helper.getView<ImageView>(R.id.iv_header))
            }
        }

        // The divider between rows gets margins of 60 dp and 0.
        binding?.recyclerView?.addItemDecoration(DividerBuilder(context).applyDefaults().margin(AppUtils2.dpToPx(context, 60), 0).colorResId(R.color.ll_divider).build())

        initLoadMoreView()
        initEmptyView()

        adapter?.bindToRecyclerView(binding?.recyclerView)

        Logger.withTag("LiveAdminManagementDialog").log("set new data admin list size = ${viewModel?.adminList?.value?.size}")
        adapter?.setNewData(viewModel?.adminList?.value)

        // Marks that no further pages exist, so the load-more footer shows its end state instead
        // of asking for more items.
        adapter?.loadMoreEnd()

        adapter?.setOnItemClickListener { adapter, view, position ->
            val selectedUser = viewModel?.adminList?.value?.get(position)
            val user = viewModel?.userProfileInfo?.value?.user_profile
            DataTypeHolder.showProfileDialog(selectedUser, user,
                    context, selectedUser?.userTotalLove)
        }

        val contentView = binding?.root
        if (contentView != null) {

            bottomSheetDialog = BottomSheetDialog(context, R.style.NoCoverBottomSheetStyle)
            bottomSheetDialog?.setContentView(contentView)

            // Both values come from the newly created dialog's context, which is then unwrapped
            // with the non-null assertion.
            val resId = bottomSheetDialog?.context?.let { AppUtils2.dpToPx(it, 50) }!!
            val height = bottomSheetDialog?.context?.let { AppUtils2.getScreenHeight(it) }!!
            Logger.e("live listener list dialog screen height = %d, padding top = %d", height, resId)
            // For example, a 2340 px screen minus 50 dp at density 3 (150 px) gives a 2190 px
            // container, leaving a 50 dp gap above the sheet.
            val dialogHeight = height - resId
            binding?.container?.layoutParams?.height = dialogHeight


            bottomSheetDialog?.setCanceledOnTouchOutside(true)

            // The translucent status flag lets the window draw beneath the status bar.
            bottomSheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Open the sheet fully expanded once it is shown
            bottomSheetDialog?.setOnShowListener {
                // The content's parent is the sheet view that BottomSheetBehavior is attached to.
                // Expanding it on show keeps the sheet from opening at its collapsed peek height.
                val view = contentView.parent as View
                BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            bottomSheetDialog?.show()
        }
    }

    @Suppress("DEPRECATION")
    private fun initLoadMoreView() {
        val mLoadMoreView = ElrinixLoadMoreView(R.layout.item_live_listeners_load_more_layout)
        adapter?.setLoadMoreView(mLoadMoreView)
    }

    private fun initEmptyView() {
        // The view is inflated with no parent and handed to the adapter, which shows it in place
        // of rows when it holds no admins.
        val view = LayoutInflater.from(context).inflate(R.layout.no_data_wrap_live_layout, null)
        view?.findViewById<ImageView>(R.id.empty)?.setImageResource(R.mipmap.listeners_empty_view)
        view?.findViewById<TextView>(R.id.hintMessage)?.text = context.getString(R.string.no_admin_yet)
        adapter?.setEmptyView(view)
    }
}
