package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveRoomGift

/**
 * One page of the gift sheet: the room's gifts (page 0) or its fan club gifts (page 1) in a grid
 * of four; a tap makes the gift the sheet's selected one.
 */
class GiftMenuHolder : Fragment() {

    /** This page's key in the room's selected positions, and its adapter (AdapterCallbackDispatcher's gift arm). */
    @JvmField var menuKey: Any? = null
    @JvmField var mAdapter: BaseQuickAdapter<LiveRoomGift, BaseViewHolder>? = null

    /** This page's selected position in the room's selected positions; -1 when none. */
    val currentPosition: Int get() = getGiftViewModel().selectedIndexes[menuKey] ?: -1

    fun getGiftViewModel(): LiveAudioViewModel = ViewModelProvider(requireActivity()).get(LiveAudioViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = GridLayoutManager(inflater.context, 4) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProvider(requireActivity()).get(LiveAudioViewModel::class.java)
        val manager = viewModel.getRoomManager() ?: return
        val selected = viewModel.selectedGift
        val gifts: LiveData<*> = if (arguments?.getBoolean(KEY_FAN_CLUB) == true) manager.fanClubGifts else manager.gifts
        val giftAdapter = object : BaseQuickAdapter<LiveRoomGift, BaseViewHolder>(R.layout.gifts_list_item) {
            override fun convert(helper: BaseViewHolder, item: LiveRoomGift?) {
                Glide.with(this@GiftMenuHolder).load(item?.photo).into(helper.getView<ImageView>(R.id.iv_icon))
                helper.setText(R.id.tv_gift_name, item?.name)
                helper.setText(R.id.tv_golden_beans, item?.price.toString())
                helper.setImageResource(R.id.iv_golden_bean_label, R.mipmap.icon_recharge_bean)
                helper.itemView.isSelected = item != null && item === selected.value
            }
        }
        giftAdapter.setOnItemClickListener { _, _, position -> selected.value = giftAdapter.getItem(position) }
        (view as RecyclerView).adapter = giftAdapter
        mAdapter = giftAdapter
        menuKey = arguments?.getBoolean(KEY_FAN_CLUB) == true
        @Suppress("UNCHECKED_CAST")
        gifts.observe(viewLifecycleOwner) { giftAdapter.setNewData(it as List<LiveRoomGift>?) }
        // Each page redraws on a new selection, so the other page's mark goes too.
        selected.observe(viewLifecycleOwner) { CallbackDispatcher(this, 18).invoke(it) }
    }

    companion object {
        private const val KEY_FAN_CLUB = "fan_club"

        @JvmStatic
        fun newInstance(fanClub: Boolean): GiftMenuHolder = GiftMenuHolder().apply {
            arguments = Bundle().apply { putBoolean(KEY_FAN_CLUB, fanClub) }
        }
    }
}
