/*
 * Shows the list of unplayed episodes and keeps it in step with the database, the swipe-to-refresh
 * control and app-wide events. onCreate wires the recycler view, the refresh listener, the
 * edit-bar buttons and the playback LiveData observers, then registers with EventBus; onDestroy
 * unregisters. The episodes list backs the adapter, and every handler finds its row by comparing
 * episode ids against it. Deleting from the context menu removes the stored unplayed row and then
 * runs refreshUnplayed. Playback or change events drop the matching row, and download or delete
 * events rewrite that row's progress and state in place.
 */
package com.elrinix.app.podcast.ui.unplayed

import android.os.Bundle
import android.text.TextUtils
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lidroid.xutils.db.sqlite.WhereBuilder
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.UnplayedEpisode

import java.util.ArrayList

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.BaseActivity
import unnamed.BackgroundTaskCoroutine2
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.DownloadProgressEvent
import unnamed.EpisodeChangedEvent
import unnamed.EpisodeDeletedEvent
import unnamed.EpisodeDetailDialog
import unnamed.EpisodeViewHolder3
import org.greenrobot.eventbus.EventBus
import unnamed.GeneralUtils
import unnamed.LayoutBinding2
import unnamed.Logger4
import unnamed.MediaPlaybackManager
import unnamed.PlayedEpisodeStore
import unnamed.PlayerStateEvent
import unnamed.UiTask
import unnamed.UnplayedAdapter
import unnamed.UnplayedClickListener
import unnamed.UnplayedObserver
import unnamed.UnplayedRefreshListener
import unnamed.UnplayedToolbarListener

class UnplayedActivity : BaseActivity() {

    companion object{
        const val UNSET_POSITION = 0
    }

    /**
     * Its dbUtils is the store that the context-menu delete removes UnplayedEpisode rows from,
     * matched on the episodeId column.
     */
    @JvmField val unplayedRepository = PlayedEpisodeStore()

    /**
     * Only read by updateSelectAllText, as the total that the adapter's selection count is
     * compared with.
     */
    @JvmField val allItems = ArrayList<Episode>()
    /**
     * Indexed by adapter position in the context menu and in every event handler below, so its
     * order must match what the adapter shows.
     */
    @JvmField val episodes = ArrayList<Episode>()

    lateinit var adapter: UnplayedAdapter

    lateinit var binding: LayoutBinding2

    /**
     * Released in onPause whenever it is set.
     */
    @JvmField var subscription: EpisodeDetailDialog? = null

    /**
     * The menu item id is the adapter position stored by onCreateContextMenu. The range check
     * skips a position that no longer exists, for example if the list shrank while the menu was
     * open. The spinner and refresh run even if the delete threw, because the failure is only
     * logged.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val position = item.itemId
        Logger4.debug("onContextItemSelected== %d", position)
        if (position >= 0 && position < episodes.size) {
            val episodeId = episodes[position].id
            try {
                unplayedRepository.dbUtils.delete(UnplayedEpisode::class.java, WhereBuilder.b("episodeId", "=", episodeId))
                Logger4.debug("delete one unplayed by id: %s", episodeId)
            } catch (e: Exception) {
                Logger4.error("error: %s", e)
            }
            (binding.secondaryView as SwipeRefreshLayout).isRefreshing = true
            refreshUnplayed()
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutBinding2.inflateUnplayed(layoutInflater)
        addContentView(binding.root)

        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, R.mipmap.player_more_menu, R.string.notification_new_episode)
        titleBar.setListener(UnplayedToolbarListener(this))


        val recyclerLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (binding.tertiaryView as RecyclerView).layoutManager = recyclerLayoutManager
        adapter = UnplayedAdapter(this)
        (binding.tertiaryView as RecyclerView).adapter = adapter
        (binding.tertiaryView as RecyclerView).itemAnimator = null

        emptyIconRes = R.mipmap.no_unplayed
        emptyMsgRes = R.string.empty_text_no_new_episodes
        emptyDesRes = R.string.empty_text_no_new_episodes_des
        emptyButtonRes = -1

        (binding.secondaryView as SwipeRefreshLayout).setOnRefreshListener(UnplayedRefreshListener(this))
        (binding.secondaryView as SwipeRefreshLayout).post(UiTask(this, 10))
        (binding.labelView as TextView).setOnClickListener(UnplayedClickListener(this, 0))
        (binding.actionView as TextView).setOnClickListener(UnplayedClickListener(this, 1))
        (binding.footerView as TextView).setOnClickListener(UnplayedClickListener(this, 2))
        (binding.extraView as TextView).setOnClickListener(UnplayedClickListener(this, 3))

        MediaPlaybackManager.nameLiveData.observe(this, UnplayedObserver(this, 0))
        MediaPlaybackManager.subtitleLiveData.observe(this, UnplayedObserver(this, 1))
        // Paired with the unregister in onDestroy. Every @Subscribe handler here runs on the main
        // thread, so these handlers and the UI code only touch episodes from one thread.
        EventBus.getDefault().register(this)
        GeneralUtils.analytics?.logEvent("screen_new_episodes", null)
    }

    /** Checks the followed podcasts for new episodes, then reloads the list (on the lifecycle scope). */
    fun refreshUnplayed() {
        lifecycleScope.launch {
            BackgroundTaskCoroutine2(25, argument = this@UnplayedActivity).invokeSuspend()
        }
    }

    /**
     * Does nothing on an empty list. Otherwise it flips the bar's visibility and keeps the
     * adapter's edit mode equal to it: shown means edit mode on.
     */
    fun toggleEditBar() {
        if (adapter.itemCount > 0) {
            val visibility = (binding.rootView as LinearLayout).visibility
            if (visibility == View.VISIBLE) {
                (binding.rootView as LinearLayout).visibility = View.GONE
                adapter.setEditMode(false)
            } else {
                (binding.rootView as LinearLayout).visibility = View.VISIBLE
                adapter.setEditMode(true)
            }
        }
    }

    /**
     * Uses the row's adapter position as the menu item id, for example row 3 gives item id 3. That
     * is how onContextItemSelected knows which episode to delete.
     */
    override fun onCreateContextMenu(menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        val position = (view.tag as EpisodeViewHolder3).bindingAdapterPosition
        menu.add(0, position, 0, R.string.delete)
        super.onCreateContextMenu(menu, view, menuInfo)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadingEvent(event: DownloadProgressEvent) {
        val state = event.state
        val progress = event.progress.toInt()
        val fileLength = event.fileLength.toInt()
        for (i in episodes.indices) {
            if (episodes[i].id == event.episodeId) {
                episodes[i].progress = progress.toLong()
                // Enum valueOf throws if the event carries a state name that HttpHandler.State
                // does not define.
                episodes[i].state = HttpHandler.State.valueOf(state)
                episodes[i].fileLength = fileLength.toLong()
                adapter.notifyItemChanged(i)
                return
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEpisodeChangedEvent(event: EpisodeChangedEvent) {
        val episode = event.episode
        Logger4.debug("on episode changed event: %s", episode.title)
        for (i in episodes.indices) {
            if (episode.id == episodes[i].id) {
                episodes.removeAt(i)
                if (!episodes.isEmpty()) {
                    adapter.setEpisodes(episodes)
                } else {
                    showCommonEmptyView()
                }
                break
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EpisodeDeletedEvent) {
        val episodeKey = event.podcastId
        val episodeId = event.episodeId
        if (TextUtils.isEmpty(episodeKey) || TextUtils.isEmpty(episodeId)) {
            return
        }

        if (!episodes.isEmpty()) {
            for (i in episodes.indices) {
                if (episodeId == episodes[i].id) {
                    episodes[i].progress = 0
                    episodes[i].state = HttpHandler.State.NULL
                    adapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (subscription != null) {
            subscription!!.release()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerPlayedEvent(event: PlayerStateEvent) {
        Logger4.debug("on player played event: episode id = %s", event.episodeId)
        if (TextUtils.isEmpty(event.episodeId)) {
            val logger = Logger4.tree
            logger.tag("UnplayedActivity")
            logger.error(null, "played event bus is null")
            return
        }
        for (i in episodes.indices) {
            Logger4.debug("on player played event: episode id = %s", episodes[i].id)
            if (event.episodeId == episodes[i].id) {
                episodes.removeAt(i)
                if (!episodes.isEmpty()) {
                    adapter.setEpisodes(episodes)
                } else {
                    showCommonEmptyView()
                }
                break
            }
        }
    }

    /**
     * Compares counts only, for example 4 selected of 4 in allItems shows the deselect-all text,
     * and 3 of 4 shows select-all.
     */
    fun updateSelectAllText() {
        val selectedSize = adapter.selectedIds.size
        val allSize = allItems.size
        if (selectedSize == allSize) {
            (binding.labelView as TextView).setText(R.string.deselect_all)
        } else {
            (binding.labelView as TextView).setText(R.string.select_all)
        }
    }
}
