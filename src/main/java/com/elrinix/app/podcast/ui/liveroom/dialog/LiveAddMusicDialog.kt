/*
 * Builds and drives a bottom sheet for a live room's background music: a track list, play/pause,
 * loop mode and volume. It reads the music state from the room manager's LiveData through the view
 * model and turns user actions into calls on the MusicActionListener given to show; the only
 * playback state it writes itself is the playing index, set to 0 on first play. A one-second Rx
 * timer redraws the playing row's time left while the sheet shows. Play, resume and item clicks
 * start the timer, and pause and dismiss stop it. Outside callers push changes through updateList,
 * notifyList, updatePlayState and updateLoopMode.
 */
package com.elrinix.app.podcast.ui.liveroom.dialog

import rx.android.schedulers.AndroidSchedulers
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import rx.subscriptions.CompositeSubscription
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.BgMusic
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import unnamed.LiveAudioViewModel
import java.util.concurrent.TimeUnit
import com.elrinix.app.podcast.utils.RxSchedulers
import unnamed.AppUtils2
import rx.Observable
import unnamed.SchedulerProvider
import unnamed.DividerBuilder
import unnamed.Logger

class LiveAddMusicDialog constructor(private val context: Context?, @JvmField var viewModel: LiveAudioViewModel?) {
    /** The room's Java arm builds the sheet itself: it sets the view model, binding, adapter and dialog. */
    constructor() : this(null, null)
    /**
     * Force-unwraps context, so show and setupRecyclerView throw when the object was made with the
     * no-argument constructor.
     */
    private val mContext: Context get() = context!!
    private val mVm get() = viewModel
    /** The sheet's views when the room's arm built it (loop mode icon, play/pause icon, list). */
    @JvmField var binding: unnamed.ScreenBinding? = null
    /** The room's mixing volume when the sheet opened. */
    var volume: Int = 0
    /**
     * Set by show; updateList, notifyList, updatePlayState and the timer tick do nothing unless it
     * is non-null and showing.
     */
    @JvmField var dialog: BottomSheetDialog? = null
    private var ivClose: ImageView? = null
    private var clAddMusic: ConstraintLayout? = null
    private var ivPlayPause: ImageView? = null
    private var ivLoopMode: ImageView? = null
    private var volumeSeekBar: SeekBar? = null
    private var recyclerView: RecyclerView? = null
    private var lineDivider: View? = null

    @JvmField var adapter: BaseQuickAdapter<BgMusic, BaseViewHolder>? = null
    /**
     * Guards startTimer so repeated play or click events never stack a second interval
     * subscription.
     */
    @JvmField var timerStarted: Boolean = false
    @JvmField var disposables = CompositeSubscription()

    // The music state is kept by the room's manager: the playing row, play state, list, loop mode
    // and the engine's mixing position and volume.
    private val manager get() = mVm?.getRoomManager()
    /**
     * Casting null gives null, but a manager field of another runtime type throws
     * ClassCastException. The playing index is mutable because onPlayPauseClick writes to it; -1
     * means no track chosen.
     */
    @Suppress("UNCHECKED_CAST")
    internal val isPlayingIndex get() = manager?.audioMixingPosition as MutableLiveData<Int>?
    @Suppress("UNCHECKED_CAST")
    private val isPlaying get() = manager?.audioMixingPlaying as LiveData<Boolean>?
    @Suppress("UNCHECKED_CAST")
    private val bgMusicList get() = manager?.bgMusicList as LiveData<List<BgMusic>>?
    @Suppress("UNCHECKED_CAST")
    private val loopMode get() = manager?.loopMode as LiveData<Int>?
    private val musicDuration get() = bgMusicList?.value?.getOrNull(isPlayingIndex?.value ?: -1)?.duration?.toLongOrNull()?.times(1000)
    /**
     * Compared with musicDuration in milliseconds, so it is taken as milliseconds too.
     */
    private val musicPlayTime get() = manager?.rtcEngine?.audioMixingCurrentPosition
    private val bgMusicVolume get() = manager?.rtcEngine?.audioMixingPlayoutVolume
    fun getVm():LiveAudioViewModel? {
        return mVm
    }
    /**
     * Runs on each show against the freshly inflated list, so the decoration and the adapter are
     * new each time.
     */
    private fun setupRecyclerView(callBack: MusicActionListener) {
        recyclerView?.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.addItemDecoration(DividerBuilder(mContext)
                .margin(AppUtils2.dpToPx(mContext, 60), 0).colorResId(R.color.ll_divider).build())
        adapter = initRv()
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { baseAdapter, view, position -> onItemClick(callBack, baseAdapter, view, position) }
        recyclerView?.adapter = adapter
        // With no item animator, the once-a-second notifyItemChanged redraws the row without a
        // change animation.
        recyclerView?.isNestedScrollingEnabled = false
        recyclerView?.itemAnimator = null
    }

    /** The music rows: the playing one shows its time left, the others their number. */
    fun initRv(): BaseQuickAdapter<BgMusic, BaseViewHolder> {
        return object : BaseQuickAdapter<BgMusic, BaseViewHolder>(R.layout.live_audio_add_music_item) {
            override fun convert(helper: BaseViewHolder, music: BgMusic?) {
                Logger.e("live bg music convert position = %d, is playing index = %d", helper.adapterPosition, isPlayingIndex?.value)
                helper.getView<TextView>(R.id.tv_music_name).text = music?.name
                // The playing row is found by matching the shared index to the adapter position.
                if (isPlayingIndex?.value == helper.adapterPosition) {
                    helper.setVisible(R.id.iv_playing_music, true)
                    helper.setVisible(R.id.tv_sort_num, false)
                    val musicDuration = musicDuration
                    // A null engine position counts as 0, so the row then shows the whole
                    // duration.
                    val musicPlaySecond = musicPlayTime?.toLong() ?: 0L
                    Logger.e("add music dialog timer start play time = %d, duration = %d, result = %d",
                            musicPlaySecond, musicDuration, musicDuration?.minus(musicPlaySecond)?.div(1000))
                    // Duration 180000 and position 45000 give (180000 - 45000) / 1000 = 135
                    // seconds to format; a null duration formats 0.
                    val leftTime = AppUtils2.formatDuration(musicDuration?.minus(musicPlaySecond)?.div(1000) ?: 0)
                    helper.setText(R.id.tv_left_time, if (leftTime != null) leftTime else "0")
                } else {
                    helper.setVisible(R.id.iv_playing_music, false)
                    helper.setVisible(R.id.tv_sort_num, true)
                    // Rows are numbered from 1.
                    helper.getView<TextView>(R.id.tv_sort_num).text = (helper.adapterPosition + 1).toString()
                    helper.getView<TextView>(R.id.tv_left_time).text = AppUtils2.formatDuration(music?.duration?.toLong()
                            ?: 0)
                }
            }
        }
    }

    private fun onItemClick(callBack: MusicActionListener, baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A null index counts as 0, and tapping the row that is already playing does nothing.
        if (isPlayingIndex?.value?:0 == position) {
            return
        }
        // The timer starts before the listener picks the track, so the new row's countdown begins
        // on the next tick.
        startTimer()
        callBack.onItemClick(position)
    }

    private fun onCloseClick(callBack: MusicActionListener, view: View) {
        callBack.onClose()
    }

    private fun onPlayPauseClick(callBack: MusicActionListener, view: View) {
        Logger.e("dev mIvPlayPause button isPlaying = %b, isPlayingIndex = %d", isPlaying?.value, isPlayingIndex?.value)
        // With no tracks, the button does nothing.
        val listSize = if (bgMusicList?.value == null) 0 else bgMusicList?.value?.size ?: 0
        if (listSize <= 0) {
            return
        }
        if (isPlaying?.value == true) {
            //停止定时器
            stopTimer()
            callBack.onPause()
            return
        } else {
            // Only -1 means nothing is chosen; a null index differs from -1 and takes the resume
            // path.
            if (isPlayingIndex?.value != -1) {
                startTimer()
                callBack.onResume()
                return
            } else {
                if (isPlayingIndex?.value == -1) {
                    startTimer()
                    callBack.onPlayAt(0)
                    // Sets the shared index at once so the refresh below draws row 0 as playing.
                    isPlayingIndex?.value = 0
                    adapter?.notifyDataSetChanged()
                } else if ((isPlayingIndex?.value?:0) >= 0 && (isPlayingIndex?.value?:0) < (bgMusicList?.value?.size?:0)) {
                    startTimer()
                    callBack.onPlayAt(isPlayingIndex?.value?:0)
                }
            }
        }
        // Reached only on the first-play path; pause and resume return earlier.
        adapter?.notifyDataSetChanged()
    }

    private fun onLoopClick(callBack: MusicActionListener, view: View) {
        // Toggles between 1 and -1 and shows the icon for the mode being switched to; any other
        // value leaves both mode and icon unchanged.
        when (loopMode?.value) {
            1 -> {
                callBack.onLoopModeChange(-1)
                ivLoopMode?.setImageResource(R.mipmap.icon_single_cycle)
            }
            -1 -> {
                callBack.onLoopModeChange(1)
                ivLoopMode?.setImageResource(R.mipmap.icon_cycle)
            }
        }
    }

    private fun onDialogShow(view: View, di: DialogInterface) {
        // The inflated view's parent is the dialog's sheet container, which carries the
        // BottomSheetBehavior that from looks up.
        val parent = view.parent as View
        BottomSheetBehavior.from(parent).setState(BottomSheetBehavior.STATE_HALF_EXPANDED)
    }

    /**
     * Every way of closing the sheet ends here, so the timer never outlives it.
     */
    private fun onDialogDismiss(di: DialogInterface) {
        stopTimer()
    }

    // Refreshes the playing item once a second while the dialog is shown
    fun startTimer() {
        if (!timerStarted) {
            timerStarted = true
            // The first tick comes one second after subscribing; ticks are counted on the io
            // scheduler and delivered on the main thread, where the adapter may be touched.
            val startTimerSubscription = Observable.interval(1L, TimeUnit.SECONDS)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ onTimerTick(it) }, { onTimerError(it) })
            disposables.add(startTimerSubscription)
        }
    }

    private fun onTimerError(e: Throwable) {
        Logger.d("add music dialog timer error = $e")
    }


    private fun onTimerTick(tick: Long) {
        // Ticks while the sheet is hidden are ignored; a null index refreshes row 0.
        if (dialog != null && dialog?.isShowing == true) {
            Logger.e("live bg music timer is playing index = %d", isPlayingIndex?.value)
            adapter?.notifyItemChanged(isPlayingIndex?.value?:0)
        }
    }

    fun stopTimer() {
        Logger.e("add music dialog timer stop 000")
        // Clearing the flag lets the next startTimer subscribe again.
        timerStarted = false
        RxSchedulers.unsubscribe(disposables)
    }

    /**
     * Replaces all rows with the manager's current list and hides the divider when it is empty.
     * Calls made while the sheet is hidden are dropped, and the next show loads the list afresh.
     */
    fun updateList() {
        if (dialog != null && dialog?.isShowing == true) {
            adapter?.setNewData(bgMusicList?.value)
            val listSize = if (bgMusicList?.value == null) 0 else bgMusicList?.value?.size ?: 0
            lineDivider?.visibility = if (listSize > 0) View.VISIBLE else View.GONE
        }
    }

    /** Shows the loop mode's icon (2 repeats the current track) on the sheet the room's arm built. */
    fun updateLoopMode(mode: Int) {
        (binding?.firstView as ImageView?)?.setImageResource(if (mode == 2) R.mipmap.icon_single_cycle else R.mipmap.icon_cycle)
    }

    fun dismiss() {
        // Exceptions from dismissing are logged, not thrown.
        try {
            if (dialog != null && dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        } catch (e: Exception) {
            Logger.d("error:%s", e)
        }

    }

    fun notifyList() {
        if (dialog != null && dialog?.isShowing == true) {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Changes only the icon; the timer is started and stopped elsewhere.
     */
    fun updatePlayState(isPlaying: Boolean) {
        if (dialog != null && dialog?.isShowing == true) {
            ivPlayPause?.setImageResource(if (isPlaying) R.mipmap.icon_live_pause else R.mipmap.icon_live_play)
        }
    }

    /**
     * Each call inflates new views and makes a new dialog. The adapter is created in
     * setupRecyclerView, so that call must come before setNewData.
     */
    fun show(callBack: MusicActionListener) {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.live_audio_add_music_dialog, null)
        ivClose = view.findViewById(R.id.iv_close)
        clAddMusic = view.findViewById(R.id.cl_add_music)
        ivPlayPause = view.findViewById(R.id.iv_play_pause)
        ivLoopMode = view.findViewById(R.id.iv_loop_mode)
        volumeSeekBar = view.findViewById(R.id.volume_progress)
        recyclerView = view.findViewById(R.id.recycler_view)
        lineDivider = view.findViewById(R.id.line_divider)
        setupRecyclerView(callBack)

        adapter?.setNewData(bgMusicList?.value)
        if (isPlaying?.value == true) {
            ivPlayPause?.setImageResource(R.mipmap.icon_live_pause)
            startTimer()
        } else {
            ivPlayPause?.setImageResource(R.mipmap.icon_live_play)
        }
        // 1 shows the cycle icon and -1 the single-cycle icon; other values keep the layout's
        // default.
        when (loopMode?.value) {
            1 -> {
                ivLoopMode?.setImageResource(R.mipmap.icon_cycle)
            }
            -1 -> {
                ivLoopMode?.setImageResource(R.mipmap.icon_single_cycle)
            }
        }
        // Falls back to 100 when the engine or its volume is absent.
        volumeSeekBar?.progress = bgMusicVolume?:100
        // The add-music area calls onClose without dismissing, while the close icon dismisses
        // without calling onClose.
        clAddMusic?.setOnClickListener { v -> onCloseClick(callBack, v) }
        ivPlayPause?.setOnClickListener { v -> onPlayPauseClick(callBack, v) }
        ivLoopMode?.setOnClickListener { v -> onLoopClick(callBack, v) }
        // Attached after the initial progress is set, so loading the engine's volume is not sent
        // back as a change.
        volumeSeekBar?.setOnSeekBarChangeListener(SeekBarListener(callBack))
        ivClose?.setOnClickListener { dismiss() }

        // The dialog is made only after every view is wired; its show listener then half-expands
        // the sheet.
        dialog = BottomSheetDialog(mContext, R.style.TransparentBottomSheetDialog)
        dialog?.setContentView(view)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        dialog?.setOnShowListener { v -> onDialogShow(view, v) }
        dialog?.setOnDismissListener { v -> onDialogDismiss(v) }
        dialog?.show()
    }

    /**
     * Each callback comes from one control: onItemClick from a row, onClose from the add-music
     * area, onPlayAt, onPause and onResume from the play button, onLoopModeChange from the loop
     * icon, and onVolumeChange from the seek bar.
     */
    interface MusicActionListener {
        fun onItemClick(position: Int)
        fun onClose()
        fun onPlayAt(position: Int)
        fun onLoopModeChange(mode: Int)
        fun onVolumeChange(volume: Int)
        fun onPause()
        fun onResume()
    }
}
