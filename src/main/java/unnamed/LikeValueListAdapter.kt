/*
 * Binds one row of a like-value ranking. The nickname and like count are written as text, and the
 * photo is loaded with the loader's defaults. The rank comes from the row's position in the
 * adapter and is shown as a medal image for the top three or as a number for every other row.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.LikeValue

/**
 * Rows of a like-value ranking: the giver's photo and nickname, the like count, and the rank
 * (a medal for the first three). Taps on the photo go to the item child click listener.
 */
class LikeValueListAdapter(val fragment: Fragment) : BaseQuickAdapter<LikeValue, BaseViewHolder>(R.layout.like_value_item) {
    override fun convert(helper: BaseViewHolder, item: LikeValue?) {
        helper.getView<TextView>(R.id.tv_nickname)?.text = item?.profile?.nickname.toString()
        ImageLoader2.loadImageWithDefaults(
            fragment.activity, item?.profile?.photo, helper.getView<ImageView>(R.id.iv_user_logo), 24)
        helper.getView<TextView>(R.id.tv_likevalue)?.text = item?.likeCount.toString()
        // The rank is the row's 0-based binding position, so the list must already be in ranking
        // order.
        val position = helper.bindingAdapterPosition
        // Rows are recycled, so each branch sets the visibility of both the medal image and the
        // rank text; otherwise a reused row could show both or neither. For example, position 1
        // shows icon_top2 and hides the text.
        if (position < 3) {
            helper.getView<ImageView>(R.id.iv_order)?.visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.iv_order)?.setImageResource(
                when (position) {
                    0 -> R.mipmap.icon_top1
                    1 -> R.mipmap.icon_top2
                    else -> R.mipmap.icon_top3
                }
            )
            helper.getView<TextView>(R.id.tv_order)?.visibility = View.GONE
        } else {
            helper.getView<ImageView>(R.id.iv_order)?.visibility = View.GONE
            // For lower ranks the text shows the 1-based rank: position 4 shows "5".
            helper.getView<TextView>(R.id.tv_order)?.visibility = View.VISIBLE
            helper.getView<TextView>(R.id.tv_order)?.text = (position + 1).toString()
        }
        // Registering the photo sends taps on it to the adapter's item child click listener rather
        // than to the row click.
        helper.addOnClickListener(R.id.iv_user_logo)
    }
}
