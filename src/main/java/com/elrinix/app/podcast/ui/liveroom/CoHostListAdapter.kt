/*
 * Shows a fixed number of co-host or call-in seats. Positions past the end of the data list render
 * as empty seats; the others render a user's name, avatar, host label and mute icon. getItemCount
 * reports the constructor count regardless of how much data there is, and getItemViewType picks a
 * type per position. convert then binds each row by type, reading callInMode, muteStateMap and
 * liveTask, so changes to these show only when rows are rebound.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.widget.ImageView

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.UserProfile

import unnamed.IconSpec
import unnamed.Logger
import unnamed.ImageLoader2

/**
 * itemCount fixes the row count. For example, with 4 seats and 2 users, positions 2 and 3 are
 * empty seats, and users beyond the count are never shown.
 */
class CoHostListAdapter(private val itemCount: Int) : BaseQuickAdapter<UserProfile, BaseViewHolder>(R.layout.live_audio_co_host_item) {
    companion object {
        val ITEM_CO_HOST_USER = 1101
        val ITEM_CO_HOST_EMPTY = 1102
        val ITEM_CO_HOST_INVITED = 1104
    }
    @JvmField var callInMode: Boolean = false
    @JvmField var muteStateMap: ArrayMap<Int, IconSpec>? = null
    @JvmField var liveTask: LiveTask? =null

    override fun convert(holder: BaseViewHolder, item: UserProfile?) {
        Logger.tag(TAG)
        Logger.d("co host adapter profile nickname = ${item?.nickname}")
        val type = holder.itemViewType
        val ivAvatar = holder.getView<ImageView>(R.id.iv_co_host_header)
        when (type) {
            Companion.ITEM_CO_HOST_EMPTY -> {
                // The seat number is the zero-based adapter position, so the third row formats 2
                // into the seat text.
                holder?.setText(R.id.tv_co_host_name, if (callInMode ) String.format(mContext.getString(R.string.null_call_in_seat_text), holder.bindingAdapterPosition)
                else String.format(mContext.getString(R.string.null_co_host_seat_text), holder.bindingAdapterPosition))
                holder?.setGone(R.id.tv_host_label, false)
                ivAvatar.setImageResource( R.mipmap.icon_sofa)
                ivAvatar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.live_co_host_item_bg))
                holder?.setGone(R.id.iv_mute_state, false)

            }
            // Invited users and seated users are bound the same way.
            Companion.ITEM_CO_HOST_INVITED,
            Companion.ITEM_CO_HOST_USER -> {
                holder?.setText(R.id.tv_co_host_name, item?.nickname )
                // The host label appears only on the row whose profile id equals the live task
                // owner's id.
                if (item?.id == liveTask?.userProfile?.id) {
                    holder?.setGone(R.id.tv_host_label, true)
                } else {
                    holder?.setGone(R.id.tv_host_label, false)
                }
                ImageLoader2.loadImageWithPlaceholder(mContext,
                        item?.photo,
                        ivAvatar,
                        R.mipmap.my_pdc_logo_circle,
                        R.mipmap.my_pdc_logo_circle)
                // Clears the sofa background colour an empty seat may have left on this recycled
                // view.
                ivAvatar.setBackgroundColor(0)
                holder?.setGone(R.id.iv_mute_state, true)
                var isMuted = false
                // Without a map or an entry for this user, the seat counts as not muted; a
                // disabled icon marks a muted user.
                muteStateMap?.let {
                    val spec = it[item?.id]
                    isMuted = spec?.let{
                        return@let it.muted
                    }?:false
                }
                holder?.getView<ImageView>(R.id.iv_mute_state)?.isEnabled = !isMuted

            }
        }
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    override fun getItemViewType(position: Int): Int {
        // This means position is at or past the data size, for example position 2 with 2 users
        // gives an empty seat.
        if (position + 1 > mData?.size ?: 0) {
            return Companion.ITEM_CO_HOST_EMPTY
        }
        // A null entry at this position is treated as an ordinary user seat.
        return mData?.get(position)?.let{
            if (it.isInvited) {
                return@let Companion.ITEM_CO_HOST_INVITED
            }
            return@let Companion.ITEM_CO_HOST_USER
        } ?: Companion.ITEM_CO_HOST_USER
    }
}
