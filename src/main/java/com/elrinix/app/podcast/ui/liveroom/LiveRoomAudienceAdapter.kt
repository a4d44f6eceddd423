package com.elrinix.app.podcast.ui.liveroom

import android.content.Context
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.SuperChat
import unnamed.ImageLoader2

/** The live room's row of super chats: who paid and how many beans; a tap opens the message. */
open class LiveRoomAudienceAdapter(private val context: Context) :
    BaseQuickAdapter<SuperChat, BaseViewHolder>(R.layout.live_super_chat_item) {

    override fun convert(helper: BaseViewHolder, item: SuperChat?) {
        ImageLoader2.loadImage(context, item?.userProfile?.photo, helper.getView<ImageView>(R.id.iv_super_chat_avatar))
        helper.setText(R.id.tv_super_chat_beans, (item?.goldenBeanCount ?: 0).toString())
    }
}
