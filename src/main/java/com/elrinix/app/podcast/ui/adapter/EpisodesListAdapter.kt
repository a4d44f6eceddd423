/*
 * Binds Episode rows into the pdc_epi_item layout for a quick-adapter list. Each row shows a
 * title, date, comment count, new marker and premium icon, plus either the duration or the
 * download progress. Callers push state in through setPlayingEpisodeId, setUnplayedEpisodes and
 * isPremiumV2, and convert reads it on the next bind; the setters do not refresh rows themselves.
 * replaceData keeps its own copy of the list in episodes, which getEpisodeIds reads. Download taps
 * are not handled here but posted as a DownloadRequestEvent on the default EventBus.
 */
package com.elrinix.app.podcast.ui.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lidroid.xutils.http.HttpHandler
import com.lidroid.xutils.util.LogUtils
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.UnplayedEpisode
import download.DataManager
import org.greenrobot.eventbus.EventBus
import event.DownloadRequestEvent
import unnamed.AppUtils2
import unnamed.Logger

class EpisodesListAdapter(private val context: Context) :
    BaseQuickAdapter<Episode, BaseViewHolder>(R.layout.pdc_epi_item) {
    /**
     * Matched by episodeId against Episode.id. When null or empty, no row gets the new marker.
     */
    private var unplayedEpisodes: List<UnplayedEpisode>? = null
    private var playingTitleColor = 0
    private var titleColor = 0
    private var playingEpisodeId: String? = null
    private var totalCount: Int = 0
    /**
     * Chooses which premium view and image convert fills: iv_premium_p with the v2 icon when true,
     * ivPremium with the plain premium icon otherwise.
     */
    var isPremiumV2: Boolean = false
    /**
     * Filled here only by replaceData, which clears it first, so it mirrors the last list passed
     * there.
     */
    val episodes: ArrayList<Episode> = ArrayList<Episode>()

    /**
     * Posts a request instead of starting a download, so any DownloadRequestEvent subscriber does
     * the work. The clicked view is not used.
     */
    private fun onDownloadClick(episode: Episode, v: View) {
        LogUtils.e("On the item, download button is clicked.")
        EventBus.getDefault().post(DownloadRequestEvent(episode))
    }

    /**
     * Resolves both title colors once, so each bind only picks between two ints.
     */
    init {
        playingTitleColor =
            ContextCompat.getColor(context, R.color.playing_item_color)
        titleColor =
            ContextCompat.getColor(context, R.color.list_item_title)
    }

    /**
     * Does a linear scan per row, so binding cost grows with the unplayed list. Returns false when
     * that list is null or empty.
     */
    private fun isUnplayed(epi: Episode): Boolean {
        val c = unplayedEpisodes
        if (c != null && c.size > 0) {
            for (episode in c) {
                if (episode.episodeId == epi.id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns early on a null item, leaving the row's views untouched.
     */
    override fun convert(helper: BaseViewHolder, episode: Episode?) {
        if (episode == null) {
            return
        }
        val isUnplayed = isUnplayed(episode)
        // Every view lookup is null-checked, so the binder tolerates a layout that lacks any of
        // these ids.
        val ivNew = helper.getView<ImageView?>(R.id.iv_new)
        if (ivNew != null) {
            ivNew.visibility =
                if (isUnplayed) View.VISIBLE else View.GONE
        }
        if (this.isPremiumV2) {
            helper.setImageResource(
                R.id.iv_premium_p,
                R.mipmap.icon_premium_v2
            )
            val ivPremium = helper.getView<ImageView?>(R.id.iv_premium_p)
            if (ivPremium != null) {
                ivPremium.visibility =
                    if (episode.isPremium) View.VISIBLE else View.GONE
            }
        } else {
            helper.setImageResource(R.id.ivPremium, R.mipmap.premium)
            val imagePremium = helper.getView<ImageView?>(R.id.ivPremium)
            if (imagePremium != null) {
                imagePremium.visibility =
                    if (episode.isPremium) View.VISIBLE else View.GONE
            }
        }
        val view = helper.getView<TextView?>(R.id.tv_episode_title)
        if (view != null) {
            view.text = episode.title
        }


        // No date is written when publish_time is null.
        if (episode.publish_time != null) {
            val tvPublishDate = helper.getView<TextView?>(R.id.tv_episode_publishdate)
            if (tvPublishDate != null) {
                tvPublishDate.text = AppUtils2.formatDateYear(episode.publish_time!!.toLong())
            }
        }

        // A count of zero or below hides both the icon and the number.
        if (episode.comments_count > 0) {
            val tvCommentCount = helper.getView<ImageView?>(R.id.iv_comments_icon)
            if (tvCommentCount != null) {
                tvCommentCount.visibility = View.VISIBLE
            }
            val tvCommentCountText = helper.getView<TextView?>(R.id.tv_comment_count)
            if (tvCommentCountText != null) {
                tvCommentCountText.visibility = View.VISIBLE
            }
            val tvCommentCountTxt = helper.getView<TextView?>(R.id.tv_comment_count)
            if (tvCommentCountTxt != null) {
                tvCommentCountTxt.text = episode.comments_count.toString()
            }
        } else {
            val iv = helper.getView<ImageView?>(R.id.iv_comments_icon)
            if (iv != null) {
                iv.visibility = View.GONE
            }
            val tv = helper.getView<TextView?>(R.id.tv_comment_count)
            if (tv != null) {
                tv.visibility = View.GONE
            }
        }
        val tvEpisodePercent = helper.getView<TextView?>(R.id.tv_played_completion)
        AppUtils2.bindEpisodeProgress(tvEpisodePercent, episode.id, episode)
        // The download state picks the status line. NULL shows the duration and hides the
        // downloaded indicator. SUCCESS shows the duration and the indicator. Any other state
        // shows progress.
        if (episode.state == HttpHandler.State.NULL) {
            if (episode.duration != null) {
                val tvEpisodeDuration = helper.getView<TextView?>(R.id.tv_loading_status)
                if (tvEpisodeDuration != null) {
                    tvEpisodeDuration.text =
                        AppUtils2.formatDuration(episode.duration!!.toLong())
                }
                val iv = helper.getView<ImageView?>(R.id.ivDlInd)
                if (iv != null) {
                    iv.visibility = View.GONE
                }
            }
        } else if (episode.state == HttpHandler.State.SUCCESS) {
            var time = " - "
            try {
                // If duration does not parse as a number, the text stays " - ".
                time = AppUtils2.formatDuration(java.lang.Long.valueOf(episode.duration).toLong())
            } catch (e: NumberFormatException) {
                Logger.d("error: %s", e)
            }
            val tvEpisodeDuration = helper.getView<TextView?>(R.id.tv_loading_status)
            if (tvEpisodeDuration != null) {
                tvEpisodeDuration.text = time
            }
            val iv = helper.getView<ImageView?>(R.id.ivDlInd)
            if (iv != null) {
                iv.visibility = View.VISIBLE
            }
        } else {
            val iv = helper.getView<ImageView?>(R.id.ivDlInd)
            if (iv != null) {
                iv.visibility = View.GONE
            }
            val progress = DataManager.getDownloadProgress(episode.id)
            // Gives the downloaded share as a whole percentage; for example, 250 of 1000 yields
            // 25. A result outside 0..100 falls back to the plain downloading text. One case is a
            // zero fileLength with positive progress, where the infinite quotient converts to
            // Int.MAX_VALUE.
            val percent = (progress * 100f / episode.fileLength).toInt()
            if (percent < 0 || percent > 100) {
                val tvEpisodeDuration = helper.getView<TextView?>(R.id.tv_loading_status)
                if (tvEpisodeDuration != null) {
                    tvEpisodeDuration.setText(R.string.downloading)
                }
            } else {
                val tvEpisodeDuration = helper.getView<TextView?>(R.id.tv_loading_status)
                if (tvEpisodeDuration != null) {
                    tvEpisodeDuration.text = context.getString(R.string.downloading_percent, percent)
                }
            }
        }
        val ivDownloadBtn = helper.getView<ImageView?>(R.id.iv_download_btn)
        if (ivDownloadBtn != null) {
            // Set again on every bind, so the lambda captures this row's current episode rather
            // than one from an earlier bind.
            ivDownloadBtn.setOnClickListener { v: View? ->
                onDownloadClick(
                    episode,
                    v!!
                )
            }
        }
        // The title color is applied last. Only the row whose id equals playingEpisodeId gets the
        // playing color.
        val textView = helper.getView<TextView?>(R.id.tv_episode_title) ?: return
        textView.setTextColor(if ((playingEpisodeId == episode.id)) playingTitleColor else titleColor)
    }

    /**
     * Returns ids in the order of the last replaceData list, or an empty array if that was never
     * called.
     */
    fun getEpisodeIds(): Array<String?> {
        val ids = arrayOfNulls<String>(episodes.size)
        for (i in episodes.indices) {
            ids[i] = episodes[i].id
        }
        return ids
    }

    fun setPlayingEpisodeId(playingEpisodeId: String?) {
        this.playingEpisodeId = playingEpisodeId
    }

    fun setUnplayedEpisodes(unplayedEpisodes: List<UnplayedEpisode>?) {
        this.unplayedEpisodes = unplayedEpisodes
    }

    /**
     * Records count in totalCount, refills episodes with data and then hands the same list to the
     * base adapter.
     */
    fun replaceData(data: List<Episode>, count: Int) {
        Logger.e("episode adapter, data = %d", data.size)
        totalCount = count
        episodes.clear()
        episodes.addAll(data)
        super.replaceData(data)
    }
}
