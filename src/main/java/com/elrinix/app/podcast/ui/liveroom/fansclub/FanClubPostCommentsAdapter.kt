/*
 * Binds top-level fan club post comments into rows. Each row shows the author's avatar, nickname
 * and age, the comment text, a like count with its icon, up to two inline replies and a "view
 * more>>" link. Names and avatars come from the userProfiles map, and like state comes from
 * likedCommentIds. Both are passed in at construction and are only read here. A tap on the reply
 * container goes to callback with the whole comment, while avatar, text and like taps are
 * registered as child clicks on the adapter.
 */
package com.elrinix.app.podcast.ui.liveroom.fansclub

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.FanClubComment
import com.elrinix.app.podcast.model.FanClubPost
import com.elrinix.app.podcast.model.UserProfile
import unnamed.FanClubCommentObserver
import unnamed.ImageLoader2
import unnamed.PostCommentItemLayoutBinding
import unnamed.formatReply
import unnamed.AppUtils2

class FanClubPostCommentsAdapter(
    val context: Context,
    private val post: FanClubPost?,
    private val userProfiles: ArrayMap<String?, UserProfile>?,
    private val likedCommentIds: ArraySet<String?>?,
    @JvmField val callback: FanClubCommentObserver?
) : BaseQuickAdapter<FanClubComment, BaseViewHolder>(R.layout.post_comment_item_layout) {

    @Suppress("DEPRECATION")
    private val lazyInflater = lazy {
        LayoutInflater.from(context)
    }

    /**
     * Colors are resolved once per adapter instead of on every bind.
     */
    private val redColor = ContextCompat.getColor(context, R.color.pb_red)
    private val themeColor = ContextCompat.getColor(context, R.color.elrinix_color)
    private val lightColor = ContextCompat.getColor(context, R.color.list_item_little)

    /**
     * Every view is written on both sides of each choice because BaseQuickAdapter recycles rows,
     * and a skipped write would leave the previous comment's data showing.
     */
    override fun convert(holder: BaseViewHolder, comment: FanClubComment?) {

        // A missing map, a null comment or an unknown userId all give null, which takes the blank
        // branch below.
        val userProfile = userProfiles?.get(comment?.userId)

        userProfile?.let {
            ImageLoader2.loadImageWithDefaults(context, it.photo, holder.getView(R.id.ivUserHead), 24)
            holder.getView<TextView>(R.id.tvUserNickname)?.text = it.nickname
            // createTime is in seconds and the clock is in milliseconds, so a comment created 90 s
            // ago gives ts = 90,000.
            val ts = System.currentTimeMillis() - comment!!.createTime * 1000L
            holder.getView<TextView>(R.id.tvCreateTime)?.text = AppUtils2.formatTimeAgo(ts, context)
        } ?: run {
            holder.getView<ImageView>(R.id.ivUserHead).setImageDrawable(null)
            holder.setText(R.id.tvUserNickname, "")
            holder.getView<TextView>(R.id.tvCreateTime)?.text = ""
        }

        holder.setText(R.id.tvCommentContent, comment?.content)

        val ivPraiseLabel = holder.getView<ImageView>(R.id.ivPraiseLabel)
        val tvPraiseCount = holder.getView<TextView>(R.id.tvPraiseCount)
        // From here on comment is asserted non-null, and a null item throws instead of binding.
        tvPraiseCount.text = "${comment!!.likeCount}"
        // A null set counts as not liked.
        if (likedCommentIds?.contains(comment.id) == true) {
            ivPraiseLabel.setImageResource(R.mipmap.comments_zan_pressed)
            tvPraiseCount.setTextColor(redColor)
        } else {
            ivPraiseLabel.setImageResource(R.mipmap.comments_zan)
            tvPraiseCount.setTextColor(lightColor)
        }

        val container = holder.getView<LinearLayout>(R.id.llChildCommentContainer)
        // Without this, rebinding a recycled row would stack new reply rows under the ones left
        // from its last comment.
        container.removeAllViews()

        val childCommentCount = comment.childComments?.comments?.size ?: 0
        if (childCommentCount > 0) {
            // Passes true when the loaded reply list has at least one entry, and false otherwise;
            // the list size decides this, not total.
            holder.setGone(R.id.llChildCommentContainer, true)
            // only the first two child comments are shown inline
            comment.childComments?.comments?.forEachIndexed { index, childComment ->
                if (index < 2) {
                    // At most two reply rows are built per bind, however long the list is, and
                    // each is a fresh view added to the container.
                    val childCommentItem = PostCommentItemLayoutBinding.inflate(lazyInflater.value, null)
                    container.addView(childCommentItem.root)
                    // The reply row does not take taps itself, which leaves them to the
                    // container's listener below.
                    childCommentItem.root.isClickable = false

                    ImageLoader2.loadImageWithDefaults(context, userProfiles?.get(childComment.userId)?.photo ?: "", childCommentItem.avatar, 24)
                    val from = userProfiles?.get(childComment.userId)?.nickname
                    // to stays empty when there is no replyUserId and becomes null when that id
                    // has no profile. It gets the @ prefix only when a nickname is found.
                    var to: String? = ""
                    val replyUserId = childComment.replyUserId
                    if (replyUserId != null) {
                        to = userProfiles?.get(replyUserId)?.nickname
                        if (!TextUtils.isEmpty(to)) {
                            to = "@$to"
                        }
                    }
                    childCommentItem.content.text = formatReply(to, themeColor, from, childComment.content)
                }
            }
            // This uses the total and not the loaded list size. A total of 5 with two loaded
            // replies shows both rows plus the link, while a total of 2 shows no link.
            if ((comment.childComments?.total ?: 0) > 2) {
                val moreTextView = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    text = "view more>>"
                    setTextColor(themeColor)
                }
                container.addView(moreTextView)
            }
        } else {
            holder.setGone(R.id.llChildCommentContainer, false)
        }

        // The ids are compared as nullable values, so a comment with no known author on a post
        // with no owner id also matches.
        if (post?.ownerProfile?.id == userProfile?.id) {
            holder.setGone(R.id.tvHostLabel, true)
        } else {
            holder.setGone(R.id.tvHostLabel, false)
        }

        // Set on every bind so the listener captures this row's comment, not the one the view held
        // last.
        container.setOnClickListener {
            callback?.invoke(comment)
        }

        // These ids report through the adapter's child-click listener, which is set by whoever
        // owns this adapter.
        holder.addOnClickListener(R.id.ivUserHead)
        holder.addOnClickListener(R.id.tvCommentContent)
        holder.addOnClickListener(R.id.ivPraiseLabel)
    }
}
