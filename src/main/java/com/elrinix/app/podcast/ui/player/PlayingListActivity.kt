/*
 * Shows the media session's play queue as a reorderable list that also has a checkbox selection
 * mode. On every start the session is asked for the queue's episode ids, and the reply reaches the
 * view model, whose result LiveData feeds the adapter through observers. The toggle LiveData
 * switches rows between play mode and selection. Row taps either flip an id in the view model's
 * selected set or send a play_index command, and EventBus events redraw only the affected rows.
 */
package com.elrinix.app.podcast.ui.player

import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.lidroid.xutils.http.HttpHandler
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Episode

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppLogger
import unnamed.BaseActivity
import unnamed.EpisodeDeletedEvent
import unnamed.ImageLoader2
import unnamed.MediaPlaybackManager
import unnamed.AddBookmarkBinding
import unnamed.ObserverWrapper
import unnamed.PlayerStateEvent
import unnamed.PlayingListClickListener
import unnamed.PlayingListDragListener
import unnamed.PlayingListObserver
import unnamed.PlayingListTitleClickListener
import unnamed.ToggleViewModel
import unnamed.AppUtils2
import org.greenrobot.eventbus.EventBus

class PlayingListActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: AddBookmarkBinding

    lateinit var viewModel: ToggleViewModel

    /**
     * Rereads the view model's result on each access, so it stays null until the first list has
     * been built.
     */
    val playingEpisodes: List<Episode>?
        get() = viewModel.result.value as List<Episode>?

    @Suppress("MemberVisibilityCanBePrivate")
    var pendingPosition: Int = 0
    @Suppress("MemberVisibilityCanBePrivate")
    var lastPosition: Int = 0
    lateinit var playingListAdapter: PlayingListAdapter

    /**
     * Back first leaves selection mode, and the activity closes only when that mode is already
     * off.
     */
    override fun onBackPressed() {
        if (viewModel.toggleState.value == true){
            viewModel.toggleFlag()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AddBookmarkBinding.inflatePlayingList(layoutInflater)



        addContentView(binding.root)

        viewModel = ViewModelProvider(this).get(ToggleViewModel::class.java)


        titleBar.setDisplay(7)
        titleBar.init(R.drawable.back_btn_bg, R.drawable.playlist_sort_episode_bg, R.string.queue)
        titleBar.setListener(PlayingListTitleClickListener(this))


        (binding.secondary as RecyclerView).layoutManager = LinearLayoutManager(this)
        // The list's item animator is cleared right after, so notifyItemChanged redraws a row in
        // place without the change fade.
        playingListAdapter = PlayingListAdapter()
        (binding.secondary as RecyclerView).itemAnimator = null
        (binding.secondary as RecyclerView).adapter = playingListAdapter

        // Dragging goes through the adapter's callback, and enableDragItem makes each row's
        // drag_icon view the place a drag starts; the drag listener is told as rows move.
        val callback = ItemDragAndSwipeCallback(playingListAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.secondary as RecyclerView)

        playingListAdapter.enableDragItem(touchHelper, R.id.drag_icon, true)
        playingListAdapter.setOnItemDragListener(PlayingListDragListener(this))

        // Child clicks come from the ll_container registered in convert, so every row tap, in
        // either mode, ends in onRowClicked.
        playingListAdapter.setOnItemChildClickListener { _, _, position -> onRowClicked(position) }

        (binding.params as View).setOnClickListener(PlayingListClickListener(this, 0))
        (binding.extra as View).setOnClickListener(PlayingListClickListener(this, 1))
        (binding.holder as View).setOnClickListener(PlayingListClickListener(this, 2))

        // The two view model sources and the three playback manager sources each get a
        // PlayingListObserver with its own index, all bound to this activity's lifecycle.
        viewModel.result.observe(this, ObserverWrapper(PlayingListObserver(this, 0), 15))
        viewModel.toggleState.observe(this, ObserverWrapper(PlayingListObserver(this, 1), 15))

        MediaPlaybackManager.nameLiveData.observe(this, ObserverWrapper(PlayingListObserver(this, 2), 15))
        MediaPlaybackManager.queueLiveData.observe(this, ObserverWrapper(PlayingListObserver(this, 3), 15))
        MediaPlaybackManager.subtitleLiveData.observe(this, ObserverWrapper(PlayingListObserver(this, 4), 15))

        // Paired with the unregister in onDestroy, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().register(this)

    }


    /**
     * A row tap: in selection mode it checks or unchecks the episode, otherwise the queue plays from
     * that row (the play_index command).
     */
    fun onRowClicked(position: Int) {
        // A position past the end of the current list, or no list yet, is ignored.
        val episode = playingEpisodes?.getOrNull(position) ?: return
        if (viewModel.toggleState.value == true) {
            // remove returns false when the id was absent, so the same tap either unchecks or
            // checks: tapping row 3 twice adds and then removes that episode's id.
            if (!viewModel.selectedIds.remove(episode.id)) {
                viewModel.selectedIds.add(episode.id)
            }
            playingListAdapter.notifyItemChanged(position)
        } else {
            val bundle = Bundle()
            // The index is the adapter position, so tapping the third row sends play_index 2, with
            // no receiver for a reply.
            bundle.putInt("play_index", position)
            MediaPlaybackManager.sendCommand("com.elrinix.app.podcast.audioplayer.play_index", bundle, null)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    // Resets the download state of every listed episode whose downloads were deleted
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadsDeletedEvent(event: EpisodeDeletedEvent?) {
        AppLogger.d("downloads deleted event: $event")
        if (event == null || event.episodeId == null) return
        var i = 0
        // The list is reread on each check and the loop does not stop at a match, so every row
        // carrying the deleted id is reset.
        while (playingEpisodes != null && i < playingEpisodes!!.size) {
            val id = playingEpisodes!![i]?.id
            if (id == event.episodeId) {
                if (playingEpisodes != null && playingEpisodes!![i] != null) {
                    // State NULL makes convert show the duration and hide the download indicator.
                    playingEpisodes!![i].state = HttpHandler.State.NULL
                }
                playingListAdapter.notifyItemChanged(i)
            }
            i++
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayerPlayedEvent(event: PlayerStateEvent) {
        AppLogger.d("==PlayerPlayedEvent = %s", event)

        val episode = event.episode
        // Only the first row matching the event's episode is redrawn, and its title colour comes
        // from the adapter's playingEpisodeId, not from the event.
        if (episode != null && episode.id != null) {
            var i = 0
            while (playingEpisodes != null && i < playingEpisodes!!.size) {
                val id = playingEpisodes!![i]?.id
                if (id == event.episode!!.id) {
                    AppLogger.d("zyy position = %d,episodeList.get() = %s", i, playingEpisodes?.get(i))
                    playingListAdapter.notifyItemChanged(i)
                    break
                }
                i++
            }
        }
    }

    /**
     * Asked on every start, so coming back to the screen reloads the queue; without a controller
     * nothing is sent and the last list stays shown.
     */
    override fun onStart() {
        super.onStart()
        val loadPlayingListReceiver = LoadPlayingListReceiver(this)
        (MediaPlaybackManager.controllerLiveData.value as MediaControllerCompat?)?.sendCommand("com.elrinix.app.podcast.audioplayer.get_playing_list",
            null, loadPlayingListReceiver)
    }

    /**
     * Items are untyped but must all be Episode objects, or the cast in convert throws.
     */
    inner class PlayingListAdapter : BaseItemDraggableAdapter<Any, BaseViewHolder>(R.layout.batch_op_playlist_item_layout, null) {

        /**
         * Episode id drawn in the playing colour, compared by equality with each row's id; the
         * field is plain for Java callers.
         */
        @JvmField var playingEpisodeId: String? = null
        val playingColor: Int = ContextCompat.getColor(this@PlayingListActivity, R.color.playing_item_color)
        val titleColor: Int = ContextCompat.getColor(this@PlayingListActivity, R.color.list_item_title)

        override fun convert(helper: BaseViewHolder, item: Any) {

            val episode = item as Episode

            helper.setText(R.id.tv_episode_title, episode.title)
            if (episode.id == playingEpisodeId) {
                helper.setTextColor(R.id.tv_episode_title, playingColor)
            } else {
                helper.setTextColor(R.id.tv_episode_title, titleColor)
            }
            val ivImage = helper.getView<ImageView>(R.id.iv_episode_logo)
            ImageLoader2.loadImage(applicationContext, episode.logo, ivImage)


            val tvDuration = helper.getView<TextView>(R.id.tv_duration)
            helper.setText(R.id.tv_pub_time, AppUtils2.formatDateYear(episode.publishTime.toLong()))
            tvDuration.text = AppUtils2.formatDurationMinSec(episode.duration.toLong())

            val ivDlInd = helper.getView<ImageView>(R.id.ivDlInd)

            // The duration set above stays, except in play mode for a state other than NULL or
            // SUCCESS, where the downloading text replaces it; the indicator shows only for
            // SUCCESS in both modes.
            if (viewModel.toggleState.value == true) {
                tvDuration.text = AppUtils2.formatDurationMinSec(episode.duration.toLong())
                if (episode.state == HttpHandler.State.SUCCESS) {
                    ivDlInd.visibility = View.VISIBLE
                } else {
                    ivDlInd.visibility = View.GONE
                }
            } else {
                if (episode.state == HttpHandler.State.NULL) {
                    tvDuration.text = AppUtils2.formatDurationMinSec(episode.duration.toLong())
                    ivDlInd.visibility = View.GONE
                } else if (episode.state == HttpHandler.State.SUCCESS) {
                    tvDuration.text = AppUtils2.formatDurationMinSec(episode.duration.toLong())
                    ivDlInd.visibility = View.VISIBLE
                } else {
                    ivDlInd.visibility = View.GONE
                    tvDuration.setText(R.string.downloading)
                }
            }


            // Selection mode passes true to setGone for the drag handle and checkbox and sets the
            // box from selectedIds; play mode passes false and binds the played progress text
            // instead.
            if (viewModel.toggleState.value == true) {

                helper.setGone(R.id.drag_icon, true)
                helper.setGone(R.id.cb, true)

                if (viewModel.selectedIds.contains(episode.id)) {
                    helper.setChecked(R.id.cb, true)
                } else {
                    helper.setChecked(R.id.cb, false)
                }


            } else {

                val tvProgress = helper.getView<View>(R.id.tv_played_completion) as TextView
                AppUtils2.bindEpisodeProgress(tvProgress, episode.id, episode)
                helper.setGone(R.id.drag_icon, false)
                helper.setGone(R.id.cb, false)
            }


            if (episode.isExplicit) {
                helper.setGone(R.id.ivExplicit, true)
            } else {
                helper.setGone(R.id.ivExplicit, false)
            }

            // Routes taps on the row container to the child click listener set in onCreate.
            helper.addOnClickListener(R.id.ll_container)
        }
    }
}
