/*
 * Shows a bottom-sheet gift picker: a four-column grid of gifts, the user's bean balance, a send
 * button, a close icon, and a balance label that leads to recharge. The constructor inflates the
 * layout, builds the adapter and dialog, and wires every click handler once. showGifts then
 * supplies the list and balance and opens the sheet. Taps on grid items update selectedIndex,
 * which both the row binding and the send handler read, so the highlighted cell is the gift passed
 * to Listener.onGiftSelected. Sending disables the button until setSendEnabled(true) is called.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveRoomGift
import com.elrinix.app.podcast.model.LiveRoomUserProperty
import com.elrinix.app.podcast.utils.DensityUtils
import e.i.a.i_2

class GiftsListDialog(private val context: Context) {

    /**
     * The host gets onClose from the dismiss listener on every dismissal. The close icon also
     * calls it directly before dismissing.
     */
    interface Listener {
        fun onClose()
        fun onGiftSelected(gift: LiveRoomGift?)
        fun onRecharge()
    }

    private var recyclerView: RecyclerView?
    private var dialog: BottomSheetDialog? = null
    private var gifts: MutableList<LiveRoomGift>? = null
    private var adapter: BaseQuickAdapter<LiveRoomGift, BaseViewHolder>? = null
    /**
     * A value of -1 means no gift is chosen, and the send handler rejects it. The value is kept
     * across later showGifts calls, so it indexes whatever list is current.
     */
    private var selectedIndex = -1
    private var sendButton: Button?
    private var listener: Listener? = null
    private var loadingProgressBar: ContentLoadingProgressBar?
    private var balanceView: TextView?

    init {
        val layoutInflater = LayoutInflater.from(context)
        val contentView = layoutInflater.inflate(R.layout.live_audio_gift_pop_window, null)
        // The inflated view is never attached to a parent, so every lookup here runs against the
        // detached layout until setContentView below.
        recyclerView = contentView.findViewById(R.id.rv_gift) as RecyclerView?
        sendButton = contentView.findViewById(R.id.btn_send_gift) as Button?
        loadingProgressBar = contentView.findViewById(R.id.pb_loading_gifts) as ContentLoadingProgressBar?
        loadingProgressBar?.hide()
        balanceView = contentView.findViewById(R.id.tv_balance) as TextView?

        initAdapter()

        dialog = BottomSheetDialog(context, R.style.TransparentBottomSheetDialog).also {
            it.setContentView(contentView)
            it.setCanceledOnTouchOutside(true)
            // The translucent status flag is only added on API 19 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                it.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            // ShowListener receives contentView so it can reach the sheet container that
            // BottomSheetDialog wraps around it.
            it.setOnShowListener(ShowListener(contentView))
            // Any dismissal reports onClose: an outside touch, back, or dismiss().
            it.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface) {
                    listener?.onClose()
                }
            })
        }

        sendButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                i_2.c("selected index = $selectedIndex")
                // The check guards the gifts.get below. For example, with 8 gifts the valid
                // indices are 0 to 7, and -1 means nothing was tapped.
                if (selectedIndex < 0 || selectedIndex >= gifts!!.size) {
                    i_2.b("选择错误,error = $selectedIndex", context)
                    return
                }
                // The button is disabled before the listener is notified, so repeated taps cannot
                // send again while the first send is pending.
                setSendEnabled(false)
                listener?.onGiftSelected(gifts?.get(selectedIndex))
            }
        })

        contentView.findViewById<TextView>(R.id.tv_balance).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                i_2.c("enter recharge activity")
                // After onRecharge, dismiss() also triggers onClose through the dismiss listener.
                listener?.onRecharge()
                dismiss()
            }

        })
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onClose()
                dismiss()
            }
        })
    }

    // Expands the bottom sheet as soon as the dialog is shown.
    class ShowListener (private val view: View) : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface?) {
            // view.parent is the container that BottomSheetDialog created around the content.
            // BottomSheetBehavior.from throws if that view carries no bottom-sheet behavior.
            val bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)
            bottomSheetBehavior.c(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    fun isDialogShowing(): Boolean = dialog != null && dialog!!.isShowing

    private fun initAdapter() {
        // The guard lets the grid, decoration and click listener be set up only once.
        if (adapter == null) {
            recyclerView?.layoutManager = GridLayoutManager(context, 4)
            adapter = object : BaseQuickAdapter<LiveRoomGift, BaseViewHolder>(
                R.layout.gifts_list_item
            ) {
                override fun convert(helper: BaseViewHolder, item: LiveRoomGift?) {
                    val request = e.c.a.g_2.d(mContext).a(item?.photo)
                    request.d()
                    request.a_10(e.c.a.n.i.b.ALL)
                    request.a(helper.getView<ImageView>(R.id.iv_icon))
                    helper.setText(R.id.tv_golden_beans, item?.price.toString())
                    helper.setImageResource(R.id.iv_golden_bean_label, R.mipmap.icon_recharge_bean)
                    // Only the row whose adapter position equals selectedIndex is marked selected,
                    // so a selected-state background can highlight it.
                    helper.itemView.isSelected = selectedIndex == helper.adapterPosition
                }
            }

            recyclerView?.addItemDecoration(
                e.l.a.b.a(context)
                    .a(0, 0)
                    .a(ContextCompat.getColor(context, R.color.gift_dialog_bg_color))
                    .c(DensityUtils.dp2px(context, 10))
                    .b()
            )

            recyclerView?.adapter = adapter

            adapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(
                    adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                    view: View?,
                    position: Int
                ) {
                    i_2.c("menu item clicked: $position")
                    // Both the new and the old positions are rebound. For example, tapping cell 2
                    // while cell 5 is selected rebinds cell 2 to highlight it and cell 5 to clear
                    // it.
                    val oldSelected = selectedIndex
                    selectedIndex = position
                    adapter!!.notifyItemChanged(selectedIndex)
                    adapter.notifyItemChanged(oldSelected)
                }
            })
        }

    }

    /**
     * This only replaces the field; the RecyclerView keeps whichever adapter was attached in
     * initAdapter.
     */
    fun setAdapter(adapter: BaseQuickAdapter<LiveRoomGift, BaseViewHolder>?) {
        this.adapter = adapter
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun showGifts(gifts: ArrayList<LiveRoomGift>?, property: LiveRoomUserProperty?) {
        // The same list reference is kept for the send handler and given to the adapter, so both
        // read the same indices.
        this.gifts = gifts
        showBalance(property?.beans)
        adapter?.setNewData(gifts)
        dialog?.show()
    }

    fun getContext(): Context = context

    fun dismiss() {
        try {
            // The method returns quietly when the dialog was never shown or is already gone.
            if ( dialog == null || !dialog!!.isShowing ) {
                return
            }
            dialog!!.dismiss()
        } catch (e: Exception) {
            // Exceptions from dismiss are caught and passed to i_2.b instead of being thrown to
            // the caller.
            i_2.b("error:%s", e)
        }
    }

    fun setSendEnabled(enable: Boolean) {
        sendButton?.isEnabled = enable
    }

    fun showBalance(beans: Long?) {
        val template = context.getString(R.string.golden_beans_number)
        // beans is substituted into the resource template.
        val balanceText = String.format(template, beans)
        val spanBalance = SpannableString(balanceText)
        val whiteSpan = ForegroundColorSpan(Color.WHITE)
        // Only the trailing digits are coloured white, which assumes the number ends the formatted
        // text. For example, if the result is "Balance 120", the span covers its last 3
        // characters. A null balance gets no span.
        beans?.let {
            spanBalance.setSpan(
                whiteSpan,
                balanceText.length - beans.toString().length,
                balanceText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        balanceView?.text = spanBalance
    }
}
