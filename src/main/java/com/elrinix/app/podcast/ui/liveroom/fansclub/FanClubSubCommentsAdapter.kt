/*
 * Binds the replies under a fan club post into rows showing the author, age, like state and text.
 * When a reply targets someone, an @nickname prefix is tinted in the theme color. The row's
 * position sets the divider and the avatar indent: the first row is flush, middle rows are
 * indented, and the last row hides its divider. Profiles and like state come from the collections
 * passed in, which are only read here. Comment and like taps are reported as child clicks for the
 * owner to handle.
 */
package com.elrinix.app.podcast.ui.liveroom.fansclub

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.FanClubComment
import com.elrinix.app.podcast.model.FanClubPost
import com.elrinix.app.podcast.model.UserProfile
import unnamed.ImageLoader2
import unnamed.AppUtils2

class FanClubSubCommentsAdapter(
    val context: Context,
    private val post: FanClubPost?,
    private val userProfiles: ArrayMap<String?, UserProfile>?,
    private val likedCommentIds: ArraySet<String?>?
) : BaseQuickAdapter<FanClubComment, BaseViewHolder>(R.layout.fan_club_sub_comments_item) {

    /**
     * Read from resources on first use; only middle rows use it.
     */
    private val lazyDividerMargin = lazy {
        context.getResources().getDimension(R.dimen.space_10dp).toInt()
    }

    private val redColor = ContextCompat.getColor(context, R.color.pb_red)
    private val themeColor = ContextCompat.getColor(context, R.color.elrinix_color)
    private val lightColor = ContextCompat.getColor(context, R.color.list_item_little)

    override fun convert(holder: BaseViewHolder, comment: FanClubComment?) {
        val viewDivider = holder.getView<View>(R.id.dividerLine)
        val userHead = holder.getView<View>(R.id.ivUserHead)
        val lpDivider = viewDivider.layoutParams as ConstraintLayout.LayoutParams
        val lpUserHead = userHead.layoutParams as ConstraintLayout.LayoutParams
        // The branches are checked in order, so with a single reply, position 0 takes the first
        // branch and the last-row case never applies.
        when (holder.bindingAdapterPosition) {
            0 ->  {
                viewDivider.visibility = View.VISIBLE
                lpDivider.marginStart = 0
                lpUserHead.marginStart = AppUtils2.dpToPx(context, 10)
            }
            // INVISIBLE hides the divider but keeps its space in the layout.
            data.size - 1 -> {
                viewDivider.visibility = View.INVISIBLE
                lpUserHead.marginStart = AppUtils2.dpToPx(context, 60)
            }
            else ->  {

                viewDivider.visibility = View.VISIBLE
                lpDivider.marginStart = lazyDividerMargin.value
                lpUserHead.marginStart = AppUtils2.dpToPx(context, 50)
            }
        }

        val userProfile = userProfiles?.get(comment?.userId)
        userProfile?.let {
            ImageLoader2.loadImageWithDefaults(context, it.photo, holder.getView(R.id.ivUserHead), 24)
            holder.setText(R.id.tvUserNickname, it.nickname)
            // createTime is in seconds, so it is scaled to milliseconds before it is subtracted
            // from the clock.
            val ts = System.currentTimeMillis() - comment!!.createTime * 1000L
            holder.getView<TextView>(R.id.tvCreateTime)?.text = AppUtils2.formatTimeAgo(ts, context)
        } ?: run {
            holder.getView<ImageView>(R.id.ivUserHead).setImageDrawable(null)
            holder.setText(R.id.tvUserNickname, "")
            holder.getView<TextView>(R.id.tvCreateTime)?.text = ""
        }

        val ivPraiseLabel = holder.getView<ImageView>(R.id.ivPraiseLabel)
        val tvPraiseCount = holder.getView<TextView>(R.id.tvPraiseCount)
        // From here on comment is asserted non-null, and a null item throws.
        tvPraiseCount.text = "${comment!!.likeCount}"
        if (likedCommentIds?.contains(comment.id) == true) {
            ivPraiseLabel.setImageResource(R.mipmap.comments_zan_pressed)
            tvPraiseCount.setTextColor(redColor)
        } else {
            ivPraiseLabel.setImageResource(R.mipmap.comments_zan)
            tvPraiseCount.setTextColor(lightColor)
        }

        holder.setText(R.id.tvPraiseCount, "${comment.likeCount}")

        // This is empty when there is no reply target or the target's profile is not in the map,
        // so such replies show plain text.
        val replyTo = if (!TextUtils.isEmpty(comment.replyUserId)) {
            val replyTo = userProfiles?.get(comment.replyUserId)
            replyTo?.let { "@${it.nickname}" } ?: ""
        } else {
            ""
        }
        val commentContent = if (TextUtils.isEmpty(replyTo)) {
            comment.content
        } else {
            // The span covers just the @name. For replyTo "@Ann" and content "hi", the text is
            // "@Ann hi" with characters 0 to 4 tinted.
            val content = SpannableString("$replyTo ${comment.content}")
            if (!TextUtils.isEmpty(replyTo)) {
                content.setSpan(ForegroundColorSpan(themeColor), 0, replyTo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            content
        }
        holder.setText(R.id.tvCommentContent, commentContent)

        // The ids are compared as nullable values, so an unknown author on a post with no owner id
        // also counts as a match.
        if (post?.ownerProfile?.id == userProfile?.id) {
            holder.setGone(R.id.tvHostLabel, true)
        } else {
            holder.setGone(R.id.tvHostLabel, false)
        }

        // Taps on the comment and like areas go to the adapter's child-click listener.
        holder.addOnClickListener(R.id.layerComment)
        holder.addOnClickListener(R.id.layerPraise)
    }
}
