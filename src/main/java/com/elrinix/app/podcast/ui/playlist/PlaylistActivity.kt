/*
 * Shows the episodes of one playlist, chosen by the "playlist_id" and "playlist_name" intent
 * extras, and keeps the rows in step with playback, download, deletion and playlist-change events.
 * loadEpisodes fetches the playlist entries and their episodes in a lifecycle coroutine, replaces
 * the two parallel lists on the main thread, and hands them to the adapter. It then reloads the
 * playlist record and its podcasts and runs a follow-up task. Context-menu deletion removes the
 * same index from both lists and posts a PlaylistChangedEvent. Playlist-change events set
 * needsRefresh, and a reload happens at once while the activity is resumed, or later in onResume.
 */
package com.elrinix.app.podcast.ui.playlist

import android.os.Bundle
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.Gravity
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.RelativeGuide
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.PlayListObject
import com.elrinix.app.podcast.model.PlaylistEpisode
import com.elrinix.app.podcast.model.Podcast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionClickListener
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.ClickableItemHolder
import unnamed.DownloadProgressEvent
import unnamed.EpisodeChangedEvent
import unnamed.EpisodeDeletedEvent
import unnamed.GeneralUtils
import unnamed.SelectLiveThemeBinding
import unnamed.SuspendTaskLambda
import unnamed.Logger4
import unnamed.MediaPlaybackManager
import unnamed.MultiTypeHolder
import unnamed.ObserverWrapper
import unnamed.PlayerStateEvent
import unnamed.PlaylistChangedEvent
import unnamed.PlaylistChangedEvent2
import unnamed.PlaylistEpisodeAdapter
import unnamed.PlaylistEventHandler
import unnamed.PlaylistRepository
import unnamed.PlaylistResultCallback
import unnamed.PlaylistResultContract
import unnamed.PlaylistTitleClickListener
import org.greenrobot.eventbus.EventBus

class PlaylistActivity : BaseActivity() {
    lateinit var binding: SelectLiveThemeBinding
    var playlistName: String? = null
    /**
     * Starts at 0, but onCreate overwrites it with -1 when the extra is missing, and loadEpisodes
     * rejects negative ids with a toast.
     */
    @JvmField var playlistId: Int = DEFAULT_VALUE
    lateinit var adapter: PlaylistEpisodeAdapter
    lateinit var resultLauncher: ActivityResultLauncher<Any?>
    /**
     * The contract is built when the field is initialized, and onCreate registers it with a
     * callback to get resultLauncher.
     */
    val resultContract = PlaylistResultContract(this)
    var needsRefresh: Boolean = false
    @JvmField var playlist: PlayListObject? = null
    @JvmField val playlistManager = PlaylistRepository()

    /**
     * Deletion removes the same position from this list and from episodes, so the two are expected
     * to line up index by index.
     */
    @JvmField val playlistEpisodes = arrayListOf<PlaylistEpisode>()
    @JvmField val episodes = arrayListOf<Episode>()
    /** The podcasts the playlist includes, uploaded with it. */
    @JvmField val pendingEpisodes = arrayListOf<Podcast>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The negative check runs before any UI change, so an invalid id shows only the toast and
     * leaves the loading bar and lists untouched.
     */
    fun loadEpisodes(playlistId: Int) {
        if (playlistId < 0) {
            AppUtils2.showToast(this, Toast.LENGTH_SHORT, getString(R.string.invalid_param))
            return
        }

        binding.loadingBar.visibility = View.VISIBLE

        // lifecycleScope cancels this coroutine when the activity is destroyed, so a load started
        // just before closing does not touch views afterwards.
        lifecycleScope.launch {
            val _playlistEpisodes = playlistManager.loadPlaylistEpisodes(playlistId)
            // A null or empty result goes to the else branch, which clears both lists so rows from
            // an earlier load do not remain.
            if (_playlistEpisodes != null && !_playlistEpisodes.isNullOrEmpty()) {
                val _episodes = playlistManager.loadAllEpisodesInPlaylist(_playlistEpisodes)
                withContext(Dispatchers.Main) {
                    playlistEpisodes.clear()
                    playlistEpisodes.addAll(_playlistEpisodes)
                    episodes.clear()
                    episodes.addAll(_episodes)
                    adapter.updateData(episodes, playlistEpisodes)
                    adapter.notifyDataSetChanged()
                    if (episodes.isEmpty()) {
                        showCommonEmptyView()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    episodes.clear()
                    playlistEpisodes.clear()
                    adapter.updateData(episodes, playlistEpisodes)
                    adapter.notifyDataSetChanged()
                }
            }
            // This block runs after either branch, so the loading bar shown above is always hidden
            // again.
            withContext(Dispatchers.Main) {
                binding.loadingBar.visibility = View.GONE
                if (episodes.isEmpty()) {
                    showCommonEmptyView()
                }
            }
            // The playlist as loaded goes to the server when it changed since its last upload.
            playlist = playlistManager.getPlaylist(playlistId)
            // The list is cleared before refilling, so when getPodcastsInPlaylist returns null,
            // pendingEpisodes stays empty rather than keeping the previous load's podcasts.
            pendingEpisodes.clear()
            playlistManager.getPodcastsInPlaylist(playlistId)?.let { pendingEpisodes.addAll(it) }
            SuspendTaskLambda(19, this@PlaylistActivity).invokeSuspend()
        }
    }

    /**
     * The item id is the row position from onCreateContextMenu. For example, deleting position 1
     * of 3 removes the entry in storage and from both lists, leaving 2 rows. Because this activity
     * also subscribes to PlaylistChangedEvent, the post also triggers loadEpisodes while it is
     * resumed. An out-of-range id deletes nothing but still returns true.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val position = item.itemId
        if (position >= 0 && position < playlistEpisodes.size) {
            var id: Int = playlistEpisodes.get(position).id
            val ids = ArrayList<Int>()
            ids.add(id)
            playlistManager.deletePlaylistEpisodes(ids)
            playlistEpisodes!!.removeAt(position)
            episodes!!.removeAt(position)
            adapter.updateData(episodes, playlistEpisodes)
            adapter.notifyItemRemoved(position)
            EventBus.getDefault().post(PlaylistChangedEvent())
        }
        if (episodes!!.isEmpty()) {
            showCommonEmptyView()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent != null) {
            // Without the extra, -1 is used, which loadEpisodes refuses.
            playlistId = intent.getIntExtra("playlist_id", -1)
            playlistName = intent.getStringExtra("playlist_name")
            Logger4.debug(
                "playlistId = %s, playlistName = %s",
                playlistId, playlistName
            )
        }
        emptyIconRes = R.mipmap.no_playlist
        emptyMsgRes = R.string.empty_text_no_playlist_episodes
        emptyDesRes = R.string.empty_text_no_playlist_episodes_des
        emptyButtonRes = -1
        binding = SelectLiveThemeBinding.inflatePlaylist(layoutInflater)
        addContentView(binding.root)
        titleBar.setDisplay(7)
        titleBar.init(R.drawable.back_btn_bg, R.drawable.playlist_sort_episode_bg, R.string.playlists)
        titleBar.setListener(PlaylistTitleClickListener(this@PlaylistActivity))

        // Android requires registerForActivityResult before the activity reaches STARTED, which is
        // why it happens in onCreate.
        resultLauncher = registerForActivityResult(resultContract, PlaylistResultCallback(this@PlaylistActivity))

        titleBar.setRightSecondBtn(R.drawable.rename_playlist_btn_bg, ActionClickListener(this@PlaylistActivity, 15))
        if (playlistName != null) {
            titleBar.setTitle(playlistName)
        }
        val layoutManager = LinearLayoutManager(
            this@PlaylistActivity,
            RecyclerView.VERTICAL, false
        )
        adapter = PlaylistEpisodeAdapter(this, MultiTypeHolder(this, 12))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter

        MediaPlaybackManager.nameLiveData.observe(this, ObserverWrapper(PlaylistEventHandler(this, 0), 16))
        MediaPlaybackManager.subtitleLiveData.observe(this, ObserverWrapper(PlaylistEventHandler(this, 1), 16))
        // This call needs binding and adapter, which are set above.
        loadEpisodes(playlistId)
        // One-time guide pointing at the second title bar button
        val builder = NewbieGuide.with(this)
        builder.alwaysShow(false)
        builder.setLabel("playlist_auto_remove_epi_tips")
        GuidePage.newInstance().apply {
            addHighLight(
                titleBar.rightSecondBtn, RelativeGuide(
                    R.layout.guide_page_for_playlist_auto_remove_epi,
                    Gravity.LEFT
                )
            )
        }.also {
            builder.addGuidePage(it)
        }
        // The guide is drawn over the window's decor view.
        builder.anchor(this.window!!.decorView)
        builder.show()
        // Registration follows loadEpisodes; events posted before this point are not received.
        EventBus.getDefault().register(this)
        val analytics = GeneralUtils.analytics
        // When analytics is null, the safe call skips the screen event.
        analytics?.logEvent("screen_playlist", null)
    }

    override fun onCreateContextMenu(menu: ContextMenu?, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        if (menu != null) {
            // Each row view's tag is expected to be its ClickableItemHolder, and the adapter
            // position becomes the menu item id read back in onContextItemSelected.
            val holder = v.tag as ClickableItemHolder
            val order = holder.bindingAdapterPosition
            menu.add(Menu.NONE, order, 0, R.string.delete)
        }
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EpisodeChangedEvent) {
        Logger4.debug("EpisodeChangedEvent = %s", event)
        val episode = event.episode
        if (episode.id != null) {
            for (i in episodes!!.indices) {
                if (episodes!![i].id == episode.id) {
                    episodes!![i].duration = episode.getDuration().toString()
                    episodes!![i].playPosition = episode.playPosition
                    adapter.refreshItem(i)
                    break
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerPlayedEvent(event: PlayerStateEvent?) {
        Logger4.debug("==PlayerPlayedEvent = %s", event)
        // Only the first episode with a matching id is refreshed, which lets the row redraw for
        // the new playback state.
        if (event!!.episode != null && event.episode!!.id != null) {
            for (i in episodes!!.indices) {
                if (episodes!![i].id == event.episode!!.id) {
                    Logger4.debug("dev position = %d,episodeList.get() = %s", i, episodes!![i])
                    adapter.refreshItem(i)
                    break
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            loadEpisodes(playlistId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PlaylistChangedEvent?) {
        needsRefresh = true
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            loadEpisodes(playlistId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PlaylistChangedEvent2?) {
        needsRefresh = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: DownloadProgressEvent) {
        val episodeId = event.episodeId
        val stateCode = event.state
        val fileLength = event.fileLength
        val progress = event.progress

        for (i in episodes!!.indices) {
            if ((episodes!![i].id != null) && (episodes!![i].id == episodeId)) {
                episodes!![i].progress = progress
                episodes!![i].state = HttpHandler.State.valueOf(stateCode)
                episodes!![i].fileLength = fileLength
                adapter.notifyItemChanged(i)
                break
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EpisodeDeletedEvent) {
        Logger4.debug("dev EpisodeDeletedEvent event = %s", event)
        var i: Int = 0
        for (episodeId in episodes.map{ it.id }) {
            if (episodeId == event.episodeId) {
                if (i < episodes.size) {
                    episodes[i].progress = 0
                    episodes[i].state = HttpHandler.State.NULL
                }
                adapter.refreshItem(i)
                break
            }
            ++i
        }
    }

}
