/*
 * Shows the play history as a list in a RecyclerView. A long-press context menu deletes entries,
 * and download and playback state updates arrive live. onCreate sets up the title bar and the
 * adapter, then observes the view model's episode and database-state LiveData and the playback
 * manager's name and subtitle LiveData, and finally registers with EventBus; onDestroy
 * unregisters. The context menu stores the row's adapter position as its item id, and
 * onContextItemSelected uses that id to remove the entry from episodeList and ask the view model
 * to delete it. The EventBus handlers find a row by episode id and rebind only that row, and the
 * inner adapter colors the title of the episode whose id equals currentEpisodeId.
 */
package com.elrinix.app.podcast.ui.playhistory

import android.os.Bundle
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.DialogHelper
import unnamed.DownloadProgressEvent
import unnamed.FirebaseAuthHelper
import unnamed.FragmentBookmarkBinding
import unnamed.ImageLoader2
import unnamed.Logger4
import unnamed.MediaPlaybackManager
import unnamed.ObserverWrapper
import unnamed.PlayHistoryItemClickListener
import unnamed.PlayHistoryObserver
import unnamed.PlayHistoryTitleListener
import unnamed.PlayHistoryViewModel
import unnamed.PlayerStateEvent
import unnamed.StringFormatter2
import org.greenrobot.eventbus.EventBus

class PlayHistoryOnFirebaseActivity : BaseActivity() {

    lateinit var binding: FragmentBookmarkBinding
    lateinit var adapter: PlayHistoryAdapter
    /**
     * The context menu and both EventBus handlers use positions in this list as adapter positions,
     * so its order has to match the adapter's rows.
     */
    val episodeList = mutableListOf<Episode>()
    var playingItemColor: Int = 0
    var defaultTextColor: Int = 0
    lateinit var viewModel: PlayHistoryViewModel
    /**
     * convert compares each row's episode id with this value to choose between playingItemColor
     * and defaultTextColor.
     */
    var currentEpisodeId: String? = ""

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * The item id is the bindingAdapterPosition set in onCreateContextMenu, so ids outside the
     * list, such as -1 for a row being removed, leave everything unchanged; for example, choosing
     * position 2 of 5 removes that episode locally, redraws the remaining 4 rows, and then has the
     * view model delete it.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        Logger4.debug(StringFormatter2.withPrefix(item.itemId, "on context item selected item id = "))
        if (item.itemId !in episodeList.indices) return super.onContextItemSelected(item)
        val episode = episodeList.removeAt(item.itemId)
        adapter.notifyDataSetChanged()
        viewModel.deleteEpisode(episode)
        return super.onContextItemSelected(item)
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentBookmarkBinding.inflate(layoutInflater)
        addContentView(binding.root)
        titleBar.setDisplay(7)
        titleBar.init(R.drawable.back_btn_bg, R.drawable.right_option_menu_delete_bg, R.string.play_history)
        titleBar.setListener(PlayHistoryTitleListener(this@PlayHistoryOnFirebaseActivity))

        adapter = PlayHistoryAdapter()
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@PlayHistoryOnFirebaseActivity, RecyclerView.VERTICAL, false)
            adapter = this@PlayHistoryOnFirebaseActivity.adapter
            setHasFixedSize(true)
            // With no item animator, the notifyItemChanged calls from the event handlers redraw
            // rows without change animations.
            itemAnimator = null
        }
        // The same listener type handles both whole-row clicks and child clicks; the only child
        // view registered is the download button, in convert.
        adapter.setOnItemClickListener(PlayHistoryItemClickListener(this@PlayHistoryOnFirebaseActivity))
        adapter.setOnItemChildClickListener(PlayHistoryItemClickListener(this@PlayHistoryOnFirebaseActivity))
        playingItemColor = ContextCompat.getColor(this@PlayHistoryOnFirebaseActivity, R.color.playing_item_color)
        defaultTextColor = ContextCompat.getColor(this@PlayHistoryOnFirebaseActivity, R.color.default_text_color)
        emptyIconRes = R.mipmap.icon_noplayhistory
        emptyMsgRes = R.string.empty_text_no_play_history
        emptyDesRes = R.string.empty_text_no_play_history_des
        emptyButtonRes = -1
        Logger4.debug("read db state: initializing = ${FirebaseAuthHelper.loginInProgress}, initializationFailed = ${FirebaseAuthHelper.premiumChecked}")
        // The database-failure dialog is shown whenever FirebaseAuthHelper.premiumChecked is true
        // at creation time.
        if (FirebaseAuthHelper.premiumChecked) {
            DialogHelper.showDatabaseInitFailedDialog(this)
        }

        viewModel = ViewModelProvider(this@PlayHistoryOnFirebaseActivity).get(PlayHistoryViewModel::class.java)
        // Each observer index selects which update the activity applies
        viewModel.episodesLiveData.observe(this, ObserverWrapper(PlayHistoryObserver(this, 0), 14))
        viewModel.dbStateLiveData.observe(this, ObserverWrapper(PlayHistoryObserver(this, 1), 14))
        MediaPlaybackManager.nameLiveData.observe(this, ObserverWrapper(PlayHistoryObserver(this, 2), 14))
        MediaPlaybackManager.subtitleLiveData.observe(this, ObserverWrapper(PlayHistoryObserver(this, 3), 14))
        viewModel.bindOwner(this)
        // Registration comes last because the @Subscribe handlers use adapter and episodeList,
        // which must already be initialized.
        EventBus.getDefault().register(this)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // The tag is set to the holder in onCreateViewHolder, so the cast holds for every view
        // registered for a context menu there.
        val holder = v.tag as BaseViewHolder
        menu.add(0, holder.bindingAdapterPosition, 0, R.string.delete)
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadingEvent(event: DownloadProgressEvent) {
        Logger4.debug("on downloading event: ${event.episodeId}")
        // indexOfFirst returns -1 when no episode matches, so unknown ids are ignored, and only
        // the first match is updated.
        val item = episodeList.indexOfFirst { it.id == event.episodeId }
        if (item >= 0) {
            episodeList[item]?.let {
                it.state = HttpHandler.State.valueOf(event.state)
                it.fileLength = event.fileLength
                // Only this row is rebound, so convert recomputes its download label and indicator
                // from the new state and file length.
                adapter.notifyItemChanged(item)
                return
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerPlayedEvent(event: PlayerStateEvent) {
        Logger4.debug("==PlayerPlayedEvent==: $event")
        // Events without an episode id do nothing; a match rebinds the row so convert reapplies
        // its title color and progress.
        event.episodeId?.let {
            val item = episodeList.indexOfFirst { it.id == event.episodeId }
            if (item >= 0) {
                adapter.notifyItemChanged(item)
                return
            }
        }
    }

    inner class PlayHistoryAdapter :
        BaseQuickAdapter<Any?, BaseViewHolder>(R.layout.unplayed_item_layout_v2) {

        /**
         * Each row view carries its own holder as its tag and is registered for a context menu, so
         * a long press builds the menu in onCreateContextMenu.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            holder.itemView.tag = holder
            registerForContextMenu(holder.itemView)
            return holder
        }

        override fun convert(helper: BaseViewHolder, item: Any?) {
            // Every item must be a non-null Episode, because the !! below throws for a null one.
            val episode = item as Episode?
            ImageLoader2.loadImageSimple(
                this@PlayHistoryOnFirebaseActivity,
                episode?.logo,
                helper.getView<ImageView>(R.id.iv_episode_logo)
            )

            helper.setText(R.id.tv_episode_title, episode?.title)
            if (currentEpisodeId == episode!!.id) {
                helper.setTextColor(R.id.tv_episode_title, playingItemColor)
            } else {
                helper.setTextColor(R.id.tv_episode_title, defaultTextColor)
            }
            helper.setText(
                R.id.tv_episode_publishdate,
                AppUtils2.formatDateYear(episode.publishTime.toLong())
            )

            // This is null when duration is null or not a plain integer; for example, "1800"
            // parses to 1800, while "30:00" gives null and the label shows " - ".
            val parsedDuration = episode.duration?.toLongOrNull()
            helper.setText(
                R.id.tv_loading_status,
                if (parsedDuration != null) AppUtils2.formatDurationMinSec(parsedDuration) else " - "
            )

            // The state picks the label: NULL (not downloaded) shows the duration and hides the
            // indicator, SUCCESS shows the duration and the indicator, and any other state shows
            // download progress.
            if (episode.state === HttpHandler.State.NULL) {
                if (episode.duration != null) {
                    val durationTv = helper.getView<TextView>(R.id.tv_loading_status)
                    if (durationTv != null && parsedDuration != null) {
                        durationTv.text =
                            AppUtils2.formatDurationMinSec(parsedDuration)
                    }
                    val dlInd = helper.getView<ImageView>(R.id.ivDlInd)
                    if (dlInd != null) dlInd.visibility = View.GONE
                }
            } else if (episode.state === HttpHandler.State.SUCCESS) {
                try {
                    val durationTv = helper.getView<TextView>(R.id.tv_loading_status)
                    if (durationTv != null) {
                        durationTv.text =
                            AppUtils2.formatDurationMinSec(episode.duration.orEmpty().toLong())
                    }
                } catch (e: NumberFormatException) {
                    Logger4.error("error: %s", e)
                    val durationTv = helper.getView<TextView>(R.id.tv_loading_status)
                    if (durationTv != null) {
                        durationTv.text = " - "
                    }
                }
                val dlInd = helper.getView<ImageView>(R.id.ivDlInd)
                if (dlInd != null) dlInd.visibility = View.VISIBLE
            } else {
                val dlInd = helper.getView<ImageView>(R.id.ivDlInd)
                if (dlInd != null) dlInd.visibility = View.GONE
                // For example, progress 512 with fileLength 2048 gives 25 and the "downloading
                // percent" text; a fileLength of 0 with positive progress divides to Infinity,
                // which becomes Int.MAX_VALUE, falls out of 0..100 and shows the plain downloading
                // text.
                val progress = (episode.progress * 100.0f / episode.fileLength).toInt()
                if (progress in 0..100) {
                    val durationTv = helper.getView<TextView>(R.id.tv_loading_status)
                    if (durationTv != null) {
                        durationTv.text =
                            getString(R.string.downloading_percent, progress)
                    }
                } else {
                    val durationTv = helper.getView<TextView>(R.id.tv_loading_status)
                    if (durationTv != null) {
                        durationTv.setText(R.string.downloading)
                    }
                }
            }
            val completionTv = helper.getView<TextView>(R.id.tv_played_completion)
            // The episode is passed only when its duration parsed; otherwise null is passed.
            AppUtils2.bindEpisodeProgress(completionTv, episode.id, episode.takeIf { parsedDuration != null })

            // This runs after the state branches above, so its setting for ivDlInd is the one that
            // finally applies.
            if (episode.state === HttpHandler.State.SUCCESS) {
                helper.setGone(R.id.ivDlInd, true)
            } else {
                helper.setGone(R.id.ivDlInd, false)
            }

            if (episode.isExplicit) {
                helper.setGone(R.id.ivExplicit, true)
            } else {
                helper.setGone(R.id.ivExplicit, false)
            }

            helper.addOnClickListener(R.id.iv_download_btn)
        }
    }

    fun getEpisodeIds(): Array<String> {
        // map { it } copies the view model's id collection before it is turned into an array.
        return viewModel.episodeIds.map { it }.toTypedArray()
    }

}
