/*
 * Binds downloaded-podcast database rows to grid cells that show a logo, a title and an episode
 * count. The logo size is computed once in init and applied to every holder in onCreateViewHolder,
 * so convert only fills in data. Each cell's container also gets a context menu listener built
 * from its holder.
 */
package com.elrinix.app.podcast.ui.downloads

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lidroid.xutils.db.table.DbModel
import com.elrinix.app.podcast.R

import unnamed.AppUtils2
import unnamed.HolderClickListener
import unnamed.ImageLoader2

class DownloadedPdcAdapter(context: Context) :
    BaseQuickAdapter<DbModel?, BaseViewHolder>(R.layout.following_podcast_item_grid, null) {
    private val context: Context
    private val itemWidth: Int

    init {
        this.context = context
        // Six 5dp gaps and two 15dp margins come off the screen width before it is split by three.
        // For example, if these convert to 30px and 30px on a 360px screen, 300px remain and each
        // logo is 100px square.
        val padding: Int = AppUtils2.dpToPx(context, 5) * 6
        val marginExtra: Int = AppUtils2.dpToPx(context, 15) * 2
        val screenWidth: Int = context.resources.displayMetrics.widthPixels - padding - marginExtra
        itemWidth = screenWidth / 3
    }

    override fun convert(helper: BaseViewHolder, item: DbModel?) {
        ImageLoader2.loadImage(context, item?.getString("logo"), helper.getView<ImageView>(R.id.iv_pdc_logo))
        helper.setText(R.id.tv_podcast_title, item?.getString("title"))

        // A null row shows 0 episodes, and its title and logo receive null.
        val epiCount: Int = item?.getInt("epi_count") ?: 0
        helper.setText(
            R.id.tv_episode_publishdate,
            context.getString(R.string.holder_episodes, epiCount)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val vh: BaseViewHolder = super.onCreateViewHolder(parent, viewType)

        // resize the item image view
        val ivLayoutParams: ViewGroup.LayoutParams =
            vh.getView<ImageView>(R.id.iv_pdc_logo).getLayoutParams()
        ivLayoutParams.width = itemWidth
        ivLayoutParams.height = itemWidth
        vh.getView<ImageView>(R.id.iv_publish_date_icon).setVisibility(View.GONE)

        val view: ConstraintLayout = vh.getView<ConstraintLayout>(R.id.cl_following_item)
        view.setOnCreateContextMenuListener(HolderClickListener(vh, 1))

        return vh
    }
}
