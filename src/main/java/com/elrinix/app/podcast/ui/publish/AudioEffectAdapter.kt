/*
 * Binds AudioEffect items to live_effect_item rows: Glide loads each icon with a default logo
 * placeholder, the name fills the text view, and the check mark's visibility depends on whether
 * the row's adapter position equals the host's selectedPosition.
 */
package com.elrinix.app.podcast.ui.publish

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.AudioEffect
import unnamed.DialogHolder

class AudioEffectAdapter(private val dialogHost: DialogHolder): BaseQuickAdapter<AudioEffect, BaseViewHolder>(R.layout.live_effect_item) {
    override fun convert(holder: BaseViewHolder, item: AudioEffect?) {
        Glide.with(mContext).load(item?.iconResId)
            .placeholder(R.mipmap.my_pdc_logo_default)
            .into(holder.getView<ImageView>(R.id.icon))
        holder.setText(R.id.name, item?.name)
        if (dialogHost.selectedPosition == holder.bindingAdapterPosition) {
            holder.setGone(R.id.iv_checked, true)
        } else {
            holder.setGone(R.id.iv_checked, false)
        }
    }
}
