/*
 * Shows the user's playlists in a draggable list, with an edit mode for selecting several
 * playlists and a long-press menu for deleting one. onCreate gives the adapter the same playlists
 * list and selectedIds set that the activity owns. Loads and selections therefore change those
 * objects in place, and the adapter draws them. setEditMode switches the adapter, and its setter
 * rebinds every row. EventBus change events only mark the screen as stale, and onResume reloads
 * from the server while it is stale.
 */
package com.elrinix.app.podcast.ui.playlist

import android.os.Bundle
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils5
import unnamed.BackgroundTask
import unnamed.IntHolder
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.PlayListObject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AddBookmarkBinding
import unnamed.GeneralUtils
import unnamed.BaseActivity
import unnamed.LazyValue
import unnamed.Logger3
import unnamed.PlaylistChangedEvent
import unnamed.PlaylistListClickListener
import unnamed.PlaylistDragListener2
import unnamed.PlaylistRepository
import unnamed.PlaylistTitleClickListener2
import unnamed.ActivityIntentContract
import unnamed.TaskUtils
import unnamed.BackgroundTaskCoroutine2
import unnamed.PlaylistChangedEvent2
import unnamed.PlaylistListCallback

class PlaylistListActivity : BaseActivity() {
    lateinit var binding: AddBookmarkBinding
    lateinit var adapter: PlaylistListAdapter
    /**
     * Holds the server sync (syncPlaylists) and the db that savePlaylistOrder writes the new order
     * into.
     */
    @JvmField val loadTracker = PlaylistRepository()
    /**
     * This is the list the adapter displays. Because it is a val, it is never replaced: its
     * contents change in place, and the adapter, built over this same instance, sees the changes.
     */
    @JvmField val playlists = ArrayList<PlayListObject>()
    /**
     * Either change event sets this to true, and onResume reloads from the server while it stays
     * true.
     */
    var needsRefresh = false

    /** True when the last load found no playlists. */
    var isEmpty = false
    /**
     * The set is built on first access. LinkedHashSet keeps entries in selection order and ignores
     * an object that is added twice.
     */
    val selectedIdsLazy = LazyValue { LinkedHashSet<Any?>() }
    lateinit var createPlaylistLauncher: ActivityResultLauncher<*>
    val resultContract = ActivityIntentContract(2)

    /**
     * Returns the same instance on every call, and it is the one handed to the adapter, so the
     * adapter's checkboxes read this selection.
     */
    @Suppress("UNCHECKED_CAST")
    val selectedIds: MutableSet<Any?>
        get() = selectedIdsLazy.value as MutableSet<Any?>

    /**
     * The load runs on lifecycleScope, so it is cancelled if the activity is destroyed. onCreate
     * passes false, and onResume passes true to force a server reload.
     */
    fun loadPlaylists(forceRefresh: Boolean) {
        lifecycleScope.launch { unnamed.loadPlaylists(this@PlaylistListActivity, forceRefresh) }
    }

    /**
     * Reads the playlists into [playlists] with their episode counts and last logos (BackgroundTask
     * kind 3), from the server first when asked. 0 when there are playlists to show.
     */
    fun fetchPlaylists(fromServer: Boolean): Int {
        if (fromServer) {
            loadTracker.syncPlaylists()
        }
        // status.value is read as soon as invoke returns, so the task must have written its result
        // by then.
        val status = IntHolder()
        BackgroundTask(this, status, fromServer, null, 3).invoke(null, null)
        return status.value
    }

    /** Loads the playlists again, from the server. */
    suspend fun refreshPlaylists() = unnamed.loadPlaylists(this, true)

    fun setEditMode(editMode: Boolean) {
        // Every switch drops the current selection, so entering edit mode again starts with
        // nothing checked.
        if (selectedIds.isNotEmpty()) {
            selectedIds.clear()
        }
        // While editing, the right button becomes the complete button and the create button next
        // to it is hidden; outside edit mode the sort button returns.
        titleBar.setRightBtn(if (editMode) R.drawable.complete_btn_bg else R.drawable.playlist_sort_episode_bg)
        if (editMode) {
            titleBar.hideRightSecondBtn(true)
        } else {
            titleBar.hideRightSecondBtn(false)
        }
        (binding.auxView as LinearLayout).run {
            visibility = if (editMode) View.VISIBLE else View.GONE
        }
        // The bottom bar's two buttons get their listeners only when edit mode starts; the bar is
        // hidden at all other times.
        if (editMode) {
            (binding.holder as TextView).setOnClickListener(
                PlaylistListClickListener(
                    this,
                    0
                )
            )
            (binding.params as TextView).setOnClickListener(
                PlaylistListClickListener(
                    this,
                    1
                )
            )
        }
        // The adapter's setter calls notifyDataSetChanged, so every row rebinds to show or hide
        // its checkbox and drag handle.
        adapter.isEditMode = editMode
    }

    override fun onBackPressed() {
        // Back first leaves edit mode, and only outside edit mode does it close the screen.
        if (adapter.isEditMode) {
            setEditMode(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        Logger3.d("onContextItemSelected==%d", itemId)
        // The item id is the row's adapter position, set in onCreateContextMenu. A stale position
        // such as -1 makes getOrNull return null, so nothing is deleted but the event is still
        // consumed.
        val selectedPlaylists = java.util.Collections.singletonList(playlists.getOrNull(itemId) ?: return true)
        deletePlaylists(selectedPlaylists)
        return true
    }

    /** Saves the playlists' order as now shown (after a drag); the list keeps this custom order. */
    fun savePlaylistOrder() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // Each orderIndex comes from the current list position. For example, after C is
                // dragged to the top, [C, A, B] get 0, 1 and 2.
                playlists.forEachIndexed { index, playlist -> playlist.orderIndex = index }
                loadTracker.db.saveOrUpdateAll(playlists)
                AppUtils5.getMmkv(this@PlaylistListActivity).putBoolean("playlist_list_order_custom", true)
            }
        }
    }

    /** Deletes the given playlists in the background, then clears the selection and edit mode. */
    fun deletePlaylists(selected: List<*>) {
        lifecycleScope.launch {
            BackgroundTaskCoroutine2(14, receiver = this@PlaylistListActivity, argument = selected).invokeSuspend()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddBookmarkBinding.inflatePlaylistList(layoutInflater)
        addContentView(binding.root)
        titleBar.setDisplay(7)
        titleBar.init(R.drawable.back_btn_bg, R.drawable.playlist_sort_episode_bg, R.string.playlists)
        titleBar.setListener(PlaylistTitleClickListener2(this))
        val resultCallback = PlaylistListCallback(this)
        // Registration happens here because activity-result launchers must be registered before
        // the activity reaches STARTED.
        createPlaylistLauncher = registerForActivityResult(resultContract, resultCallback)
        titleBar.setRightSecondBtn(
            R.drawable.create_playlist_btn_bg,
            PlaylistListClickListener(this, 4)
        )
        val layoutManager = LinearLayoutManager(this, 1, false)
        // The adapter receives the activity's own playlists and selectedIds instances, not copies.
        adapter = PlaylistListAdapter(this, playlists, selectedIds)
        val dragCallback = ItemDragAndSwipeCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(binding.secondary as RecyclerView)
        // A drag can start only from the row's dragIcon view, and the adapter shows that view only
        // in edit mode.
        adapter.enableDragItem(itemTouchHelper, R.id.dragIcon, true)
        adapter.setOnItemDragListener(PlaylistDragListener2(this))
        adapter.setOnItemClickListener(PlaylistListCallback(this))
        adapter.setOnItemChildClickListener(PlaylistListCallback(this))
        (binding.secondary as RecyclerView).layoutManager = layoutManager
        (binding.secondary as RecyclerView).adapter = adapter
        loadPlaylists(false)
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        GeneralUtils.analytics?.logEvent("screen_all_playlists", null)
    }

    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        // The item id carries the row's adapter position. It is read from the BaseViewHolder that
        // the adapter stores as the row's tag, and onContextItemSelected maps it back to a
        // playlist.
        menu.add(
            Menu.NONE,
            (v.getTag() as BaseViewHolder).bindingAdapterPosition,
            Menu.NONE,
            R.string.delete
        )
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PlaylistChangedEvent2) {
        // The event only marks the list as stale; the reload waits for onResume.
        this.needsRefresh = true
    }

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            loadPlaylists(true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(playlistChangedEvent: PlaylistChangedEvent) {
        this.needsRefresh = true
    }
}
