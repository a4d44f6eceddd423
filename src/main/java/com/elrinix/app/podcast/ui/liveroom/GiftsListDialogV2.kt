/*
 * Shows a bottom-sheet dialog where the user picks one gift from a paged grid and one or more
 * hosts, then reports the choice through GiftActionListener. show() stores the gifts, hosts and
 * hostId, inflates the binding, wires both lists in setupRecyclerViews(), and only then builds and
 * shows the dialog. Gift choice lives in selectedIndex, and host choice lives in the shared
 * selectedHosts list, which is changed by the click handlers, the select-all toggle, updateHosts()
 * and the dismiss listener. Page changes from the paging helper come back through onPageChange(),
 * which moves the dot indicators that are built after the first layout pass. updateBeanCount,
 * updateHosts and setSendEnabled do nothing unless the dialog is showing.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.databinding.LiveAudioGiftPopWindowBinding
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.LiveRoomUserProperty
import com.elrinix.app.podcast.model.UserProfile
import unnamed.AppUtils2
import com.elrinix.app.podcast.widget.horizontalpage.HorizontalPageLayoutManager
import com.elrinix.app.podcast.widget.horizontalpage.PagingScrollHelper

class GiftsListDialogV2(mContext: Context): PagingScrollHelper.onPageChangeListener {

    /**
     * Callbacks raised by the dialog: onRecharge when the bean count is tapped, onSend from the
     * send button, and onClose when the dialog is dismissed.
     */
    interface GiftActionListener {
        fun onRecharge()
        fun onSend(gift: LiveRoomGift?, hosts: List<UserProfile>)
        fun onClose()
    }

    private var dialog: BottomSheetDialog? = null
    private lateinit var giftAdapter: BaseQuickAdapter<LiveRoomGift, BaseViewHolder>
    private lateinit var hostAdapter: BaseQuickAdapter<UserProfile, BaseViewHolder>
    /**
     * Index of the indicator dot currently drawn as selected; show() resets it to 0.
     */
    private var currentPage: Int = 0
    /**
     * Stays 0 until the posted layout callback reads it from the layout manager.
     */
    private var pageCount: Int = 0
    private var gifts: List<LiveRoomGift>? = null
    private var hosts: List<UserProfile>? = null
    private var hostId: String? = null
    private var binding: LiveAudioGiftPopWindowBinding? = null
    private var pagingHelper: PagingScrollHelper? = null
    private var pageLayoutManager: HorizontalPageLayoutManager? = null
    private var indicators: ArrayList<ImageView>? = null
    val context: Context = mContext
    /**
     * Indicator edge length in pixels, computed in createIndicators() from the screen width.
     */
    private var indicatorSize = 0
    private val selectedIndicatorRes: Int = R.drawable.gift_indicator_selected
    private val unselectedIndicatorRes: Int = R.drawable.gift_indicator_unselected
    /**
     * Used directly as a pixel margin on both sides of each dot.
     */
    private val indicatorMargin = 10
    /**
     * -1 means no gift is chosen; the send button requires a value inside the gifts range.
     */
    private var selectedIndex: Int = -1
    private var listener: GiftActionListener? = null
    /**
     * Shared by reference with onSend, so the dismiss listener's clear() also empties the list the
     * listener received.
     */
    private val selectedHosts = ArrayList<UserProfile>()

    /**
     * Leaves index 0 untouched because the caller marks that dot selected right afterwards.
     */
    private fun resetIndicators() {
        for (i in 1 until (indicators?.size ?: 0)) {
            c.j.a.i_2.g("GiftsListDialogV2").c("on page change = error clear selected state i = %d", i)
            indicators?.get(i)?.setImageResource(unselectedIndicatorRes)
        }
    }

    /**
     * Rebuilds every dot from scratch so a later call never stacks duplicates; the first dot
     * starts selected to match currentPage 0.
     */
    private fun createIndicators() {
        binding?.indicatorContainer?.removeAllViews()
        indicators?.clear()
        indicators = ArrayList()
        // For example, a 1080-pixel-wide screen gives 1080 / 60 = 18-pixel square dots.
        indicatorSize = context.resources.displayMetrics.widthPixels/60
        c.j.a.i_2.g("GiftsListDialogV2").g("create indicator page size = %d, indicator size = %d", pageCount, indicatorSize)
        if(pageCount > 0) {
            binding?.indicatorContainer?.visibility = View.VISIBLE
            for(i in 0 until pageCount) {
                c.j.a.i_2.g("GiftsListDialogV2").g("create indicator for circle index = %d", i)
                val indicator = ImageView(context)
                val indicatorParams = LinearLayout.LayoutParams(indicatorSize, indicatorSize)
                indicatorParams.rightMargin = indicatorMargin
                indicatorParams.leftMargin = indicatorMargin
                indicator.setImageResource(if(i == 0) selectedIndicatorRes else unselectedIndicatorRes)
                indicators?.add(indicator)
                binding?.indicatorContainer?.addView(indicator, indicatorParams)
            }
        } else {
            // With no pages the container is hidden and the indicator list is left empty.
            binding?.indicatorContainer?.visibility = View.GONE
        }
    }

    /**
     * Creates the gift and host adapters, their click handling, and the select-all toggle, all
     * reading from the binding, so show() must inflate the binding before calling this.
     */
    private fun setupRecyclerViews() {
        giftAdapter = object :
            BaseQuickAdapter<LiveRoomGift, BaseViewHolder>(R.layout.gifts_list_item) {
            override fun convert(helper: BaseViewHolder, item: LiveRoomGift?) {
                c.b.a.g_2.z(mContext).u(item?.photo).apply {
                    C()
                    G(c.b.a.n.i.b_2.ALL)
                }.m(helper.getView<ImageView>(R.id.iv_icon))
                helper.setText(R.id.tv_golden_beans, item?.price.toString())
                helper.setImageResource(R.id.iv_golden_bean_label, R.mipmap.icon_recharge_bean)
                helper.setText(R.id.tv_gift_name, item?.name.toString())
                // Highlights only the cell whose position equals selectedIndex; the click handler
                // refreshes the whole list so the previous cell loses its highlight.
                helper.itemView.isSelected = selectedIndex == helper.adapterPosition
            }
        }.apply {
            setNewData(gifts)
        }
        binding?.giftList?.adapter = giftAdapter
        pagingHelper = PagingScrollHelper()
        pagingHelper?.setUpRecycleView(binding?.giftList)
        pagingHelper?.setOnPageChangeListener(this)
        pagingHelper?.updateLayoutManger()
        binding?.giftList?.isHorizontalScrollBarEnabled = true
        pageLayoutManager = HorizontalPageLayoutManager(2,4)
        binding?.giftList?.layoutManager = pageLayoutManager
        // Once laid out, size the gift pager to two rows and build the page indicators
        binding?.giftList?.post{
            binding?.giftList?.layoutParams?.let {
                it.height = pageLayoutManager?.usableHeight ?: 0
                c.j.a.i_2.g("GiftsListDialogV2").g("gift dialog params height = ${it.height}")
                if(it.height > 0) {
                    // For example, a usable height of 400 px becomes 800 px minus 30 dp for the
                    // two-row grid; a zero height is left at zero.
                    it.height = 2 * it.height - AppUtils2.dpToPx(context, 30)
                }
            }
            // Read here rather than earlier because the page count is only known after layout.
            pageCount = pageLayoutManager?.pageSize ?: 0
            createIndicators()
        }
        giftAdapter.setOnItemClickListener { _, _, position ->
            c.j.a.i_2.g("GiftsListDialogV2").g("gift menu item clicked: $position")
            selectedIndex = position
            giftAdapter.notifyDataSetChanged()
        }
        // The initial host selection is the host whose id matches hostId.
        rebuildSelectedHosts()
        binding?.selectAll?.setOnClickListener {
            if(hosts != null) {
                // Toggles between all hosts and the default: with 3 hosts all selected, a tap
                // drops back to only the hostId host, or none if no id matches; otherwise every
                // host is selected.
                if(selectedHosts.size == hosts?.size) {
                    rebuildSelectedHosts()
                } else {
                    selectedHosts.clear()
                    hosts?.let {
                        selectedHosts.addAll(it)
                    }
                }
                hostAdapter.notifyDataSetChanged()
            }
        }
        binding?.hostList?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, itemPosition: Int, parent: RecyclerView) {
                // No gap before the first host and a 10 dp gap before each later one.
                outRect.left = when(itemPosition) {
                    0 -> 0
                    else -> AppUtils2.dpToPx(context, 10)
                }
            }
        })
        hostAdapter = object :
            BaseQuickAdapter<UserProfile, BaseViewHolder>(R.layout.live_gift_host_list_item) {
            override fun convert(helper: BaseViewHolder, item: UserProfile?) {
                c.b.a.g_2.z(context).u(item?.photo).apply {
                    Q(R.mipmap.my_pdc_logo_circle)
                    H(R.mipmap.my_pdc_logo_circle)
                    B(e.a.a.a.b_2(context))
                }.m(helper.getView<ImageView>(R.id.iv_header))
                // The host label appears only on the entry whose id string equals hostId.
                helper.setVisible(R.id.iv_host_label, item?.id?.toString() == hostId)
                helper.setVisible(R.id.view_selected, selectedHosts.contains(item))

            }
        }.apply {
            setNewData(hosts)
        }
        binding?.hostList?.adapter = hostAdapter
        hostAdapter.setOnItemClickListener { _, _, position ->
            c.j.a.i_2.g("GiftsListDialogV2").g("host list item clicked: $position")
            // Reads from the hosts field, which updateHosts() keeps in step with the adapter data,
            // and toggles that host in or out of the selection.
            hosts?.get(position)?.let {
                if(selectedHosts.contains(it)) {
                    selectedHosts.remove(it)
                } else {
                    selectedHosts.add(it)
                }
            }
            hostAdapter.notifyDataSetChanged()
        }
    }

    // Selects only the host whose id matches hostId
    private fun rebuildSelectedHosts() {
        hosts?.let {
            selectedHosts.clear()
            for(host in it) {
                if(host.id.toString() == hostId) {
                    selectedHosts.add(host)
                    break
                }
            }
        }
    }

    override fun onPageChange(index: Int) {
        // Page events that arrive after dismiss or before show are ignored.
        if(dialog == null || dialog?.isShowing == false) return
        c.j.a.i_2.g("GiftsListDialogV2").g("on page change = %d, old page = %d, page size = %d",
            index, currentPage, pageCount)
        // A valid page moves the selected dot from the old page to the new one.
        if(index < pageCount) {
            indicators?.get(currentPage)?.setImageResource(unselectedIndicatorRes)
            indicators?.get(index)?.setImageResource(selectedIndicatorRes)
            currentPage = index
        } else {
            c.j.a.i_2.g("GiftsListDialogV2").c("on page change = error =  %d, old page = %d, page size = %d",
                index, currentPage, pageCount)
            // An index past the known page count resets everything to the first page, both the
            // dots and the scroll position.
            resetIndicators()
            indicators?.get(0)?.setImageResource(selectedIndicatorRes)
            pagingHelper?.scrollToPosition(0)
            currentPage = 0
        }
    }

    /**
     * Writes the formatted bean total into the dialog; show() calls it only after dialog.show()
     * because of the showing guard below.
     */
    fun updateBeanCount(count: Long?) {
        c.j.a.i_2.e("gift v2 dialog count = %d", count)
        if(dialog == null || dialog?.isShowing == false) return
        val template = context.getString(R.string.golden_beans_number)
        val text = String.format(template, count)
        val goldenBeans = SpannableString(text)
        if(count != null) {
            // Colors the last N characters white, where N is the number of digits in count, so
            // this highlights the number only when the template ends with it; for example, a
            // 10-character text with count 1250 colors characters 6 to 10. A null count gets no
            // span.
            goldenBeans.setSpan(
                ForegroundColorSpan(Color.WHITE),
                text.length - count.toString().length, text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding?.beansCount?.text = goldenBeans
    }

    fun updateHosts(hosts: List<UserProfile>?) {
        if(dialog == null || dialog?.isShowing == false) return
        // The current selection is copied first because selectedHosts is cleared before it is
        // rebuilt.
        val hostsContainsSelected = java.util.ArrayList<UserProfile>()
        hostsContainsSelected.addAll(selectedHosts)
        selectedHosts.clear()
        hosts?.let {
            for(host in hostsContainsSelected) {
                // Keeps only previous picks still present in the new list, compared by equals;
                // selected [A, B] with new hosts [B, C] leaves [B]. A null list clears the
                // selection.
                if(it.contains(host)) {
                    selectedHosts.add(host)
                }
            }
        }
        this.hosts = hosts
        hostAdapter.setNewData(hosts)
        c.j.a.i_2.g("GiftsListDialogV2").g("refresh host list selected host size = ${selectedHosts.size}")
    }

    fun setListener(listener: GiftActionListener?) {
        this.listener = listener
    }

    /**
     * Ignored while the dialog is not showing.
     */
    fun setSendEnabled(enabled: Boolean) {
        if(dialog == null || dialog?.isShowing == false) return
        binding?.sendButton?.isEnabled = enabled
    }

    fun show(
        gifts: java.util.ArrayList<LiveRoomGift>?,
        property: LiveRoomUserProperty?,
        hosts: List<UserProfile>?,
        hostId: String?
    ) {
        this.gifts = gifts
        this.hosts = hosts
        this.hostId = hostId
        // Each show starts on the first page with no gift chosen.
        currentPage = 0
        selectedIndex = -1
        val layoutInflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.live_audio_gift_pop_window,
            null,
            false
        )
        // Needs the binding inflated above, because every view lookup inside goes through it.
        setupRecyclerViews()
        dialog = BottomSheetDialog(context, R.style.TransparentBottomSheetDialog)
        binding?.root?.let { dialog?.setContentView(it) }
        dialog?.setCanceledOnTouchOutside(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        dialog?.setOnShowListener {
            val behavior: BottomSheetBehavior<*> =
                BottomSheetBehavior.from(binding?.root?.parent as View)
            behavior.F(BottomSheetBehavior.STATE_EXPANDED)
        }
        // On dismiss the host selection is cleared, the listener is told, and the paging helper's
        // animation is stopped before the helper is dropped.
        dialog?.setOnDismissListener {
            c.j.a.i_2.g("GiftsListDialogV2").g("dialog on dismiss")
            selectedHosts.clear()
            listener?.onClose()
            pagingHelper?.cancelAnimator()
            pagingHelper = null
        }
        binding?.sendButton?.setOnClickListener {
            c.j.a.i_2.g("GiftsListDialogV2").g("selected index = $selectedIndex, selected host size = ${selectedHosts.size}")
            // Sends only when at least one host is selected and selectedIndex points inside the
            // gifts list; otherwise nothing is sent.
            if(selectedHosts.size > 0 && selectedIndex >= 0 && selectedIndex < (gifts?.size ?: 0)) {
                // The button stays disabled after a send until the caller calls
                // setSendEnabled(true).
                setSendEnabled(false)
                listener?.onSend(gifts?.get(selectedIndex), selectedHosts)
            } else {
                c.j.a.i_2.d("send gift error, select index = $selectedIndex, selected host size = ${selectedHosts.size}")
            }
        }
        binding?.beansCount?.setOnClickListener {
            c.j.a.i_2.g("GiftsListDialogV2").g("enter recharge activity")
            listener?.onRecharge()
        }
        dialog?.show()
        // Called after show() so that the showing check in updateBeanCount passes.
        updateBeanCount(property?.beans)
    }
}
