/*
 * Shows a bottom sheet listing background music tracks, where the host can pick a track, play or
 * pause, switch loop mode and set the volume. Each action goes out to a MusicPlayerCallback, while
 * the current state is read from the view model's room manager through the extension properties at
 * the end of the file. show() must run first: it binds the widgets, builds the adapter in
 * setupRecyclerView, fills it and creates the dialog. refreshPlayState and refreshMusicList act
 * only while that dialog is showing. The click handlers write isPlayingIndex and playingMusicId,
 * which the adapter reads to mark the playing row, and a one-second Rx interval, started on play
 * or selection and stopped on pause or dismissal, redraws that row so its remaining time counts
 * down.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.Logger4
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.BgMusic
import com.elrinix.app.podcast.utils.RxSchedulers
import unnamed.AppUtils2 as TimeFormatUtils
import java.util.concurrent.TimeUnit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class AddMusicDialog(mContext: Context, val viewModel: LiveRoomViewModel?) {

    /**
     * Actions the sheet reports outward; apart from the playing index and id it writes on
     * selection, the sheet changes no playback state itself and only updates its own icons.
     */
    interface MusicPlayerCallback {
        fun onCloseClicked()
        fun onPlayMusicAt(position: Int)
        fun onMusicSelected(position: Int)
        fun onLoopModeChanged(mode: Int)
        fun onVolumeChanged(volume: Int)
        fun onPause()
        fun onResume()
    }

    private val context: Context = mContext
    private var bottomSheetDialog: BottomSheetDialog? = null

    private var closeButton: ImageView? = null
    private var playPauseButton: ImageView? = null
    private var loopModeButton: ImageView? = null
    private var volumeSeekBar: SeekBar? = null
    private var recyclerView: RecyclerView? = null
    private var musicAdapter: BaseQuickAdapter<BgMusic, BaseViewHolder>? = null

    /**
     * Holds the interval subscription created by startTimer; stopTimer passes it to
     * RxSchedulers.unsubscribe.
     */
    private var startTimerSub: CompositeSubscription? = CompositeSubscription()

    /**
     * 初始化 RecyclerView 和 Adapter
     */
    private fun setupRecyclerView(callBack: MusicPlayerCallback) {
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.setHasFixedSize(true)

        // Rows are drawn in two ways: other rows show a 1-based number and the track's full
        // length, while the playing row shows the playing icon and the time left.
        musicAdapter = object :
            BaseQuickAdapter<BgMusic, BaseViewHolder>(R.layout.live_audio_add_music_item) {
            override fun convert(helper: BaseViewHolder, item: BgMusic?) {
                Logger4.e(
                    "live bg music convert position = %d, is playing index = %d", helper.adapterPosition,
                    viewModel?.isPlayingIndex?.value
                )

                helper.getView<TextView>(R.id.tv_music_name).text = item?.name
                // A null playing index matches no position, so in that case every row is drawn as
                // not playing.
                if (viewModel?.isPlayingIndex?.value != helper.adapterPosition) {
                    helper.setVisible(R.id.iv_playing_music, false)
                    helper.setVisible(R.id.tv_sort_num, true)
                    helper.getView<TextView>(R.id.tv_sort_num).text = "" + (helper.adapterPosition+1)
                    // Both branches pass seconds to formatDuration: the stored duration is in
                    // seconds, and the playing branch divides milliseconds by 1000.
                    helper.getView<TextView>(R.id.tv_left_time).text = TimeFormatUtils.formatDuration(item?.duration?.toLong() ?: 0L)
                } else {
                    helper.setVisible(R.id.iv_playing_music, true)
                    helper.setVisible(R.id.tv_sort_num, false)
                    // Time left is (length - position) / 1000; for a duration of "180" the length
                    // is 180000 ms, so at a mixing position of 45000 ms the row shows 135 seconds.
                    // An unknown position counts as 0 and gives the full length, and an unknown
                    // length shows 0.
                    val timerDuration = viewModel?.timerDuration
                    val timerPlayTime = viewModel?.timerStartPlayTime?.toLong() ?: 0L
                    Logger4.e("add music dialog timer start play time = %d, duration = %d, result = %d", timerPlayTime, timerDuration,
                        if (timerDuration != null) (timerDuration - timerPlayTime)/1000 else null)
                    helper.setText(
                        R.id.tv_left_time,
                        TimeFormatUtils.formatDuration(if (timerDuration != null) (timerDuration - timerPlayTime)/1000 else 0L)?:"0"
                    );
                }
            }
        }

        // 设置item点击事件，触发播放音乐的逻辑
        musicAdapter!!.setOnItemClickListener(object :
            BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                // A null index counts as 0 here, so with no index a tap on the first row does
                // nothing; a tap on the row already playing is ignored too.
                if ((viewModel?.isPlayingIndex?.value ?: 0) != position) {
                    val playingId = viewModel?.playingMusicId?.value
                    // A selection is made when no music id is set yet or the tapped track differs.
                    // Both index and id are recorded so later redraws can find the playing row.
                    if (playingId == null || playingId != musicAdapter?.data?.get(position)?.id) {
                        // The callback runs before the index and id are updated, so it still sees
                        // the previous selection; notifyDataSetChanged then redraws every row so
                        // the old playing row loses its icon.
                        startTimer()
                        callBack.onMusicSelected(position)
                        viewModel?.isPlayingIndex?.value = position
                        viewModel?.playingMusicId?.value = musicAdapter?.data?.get(position)?.id
                        playPauseButton?.setImageResource(R.mipmap.icon_live_pause)
                        musicAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })

        recyclerView?.adapter = musicAdapter
        recyclerView?.isNestedScrollingEnabled = false
        // With no item animator, the once-a-second notifyItemChanged redraw of the playing row is
        // not animated.
        recyclerView?.itemAnimator = null
    }

    /**
     * Guards startTimer so repeated play or select actions do not stack several intervals.
     */
    private var timerRunning = false

    private fun startTimer() {
        if (!timerRunning) {
            timerRunning = true;
            // Ticks arrive on the main thread, and each one redraws only the playing row (row 0
            // when the index is null) and only while the sheet is showing.
            val sub = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
                        Logger4.e("live bg music timer is playing index = %d", viewModel?.isPlayingIndex?.value)
                        if (musicAdapter != null) musicAdapter!!.notifyItemChanged(
                            viewModel?.isPlayingIndex?.value ?: 0)
                    }
                }, TimerErrorHandler)
            startTimerSub?.add(sub)
        }
    }

    private fun stopTimer() {
        Logger4.e("add music dialog timer stop 000")
        // Cleared before unsubscribing so the next startTimer subscribes again.
        timerRunning = false
        RxSchedulers.unsubscribe(startTimerSub)
    }

    // 关闭 BottomSheetDialog
    fun dismissDialog() {
        // Any exception from dismissing is logged and swallowed; a successful dismiss runs the
        // dismiss listener set in show, which stops the timer.
        try {
            if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
                bottomSheetDialog!!.dismiss()
            }
        } catch (e: Exception) {
            Logger4.d("error:%s", e)
        }
    }

    fun refreshPlayState() {
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            musicAdapter?.notifyDataSetChanged()
            // Only the stopped case reaches the button: an index of -1 resets it to the play icon,
            // and otherwise the icon is left as it was.
            if (viewModel?.isPlayingIndex?.value == -1) {
                playPauseButton?.setImageResource(R.mipmap.icon_live_play)
            }
        }
    }

    // 显示 BottomSheetDialog
    fun show(callBack: MusicPlayerCallback) {
        // 加载布局
        val inflater = LayoutInflater.from(context)
        // Each call to show inflates a new view and builds a new adapter and dialog, overwriting
        // the fields with the latest ones.
        val view = inflater.inflate(R.layout.live_audio_add_music_dialog, null)

        // 初始化视图
        closeButton = view.findViewById(R.id.iv_close)
        val addMusicLayout = view.findViewById<ConstraintLayout>(R.id.cl_add_music)
        playPauseButton = view.findViewById(R.id.iv_play_pause)
        loopModeButton = view.findViewById(R.id.iv_loop_mode)
        volumeSeekBar = view.findViewById(R.id.volume_progress)
        recyclerView = view.findViewById(R.id.recycler_view)

        // 初始化 RecyclerView
        setupRecyclerView(callBack)

        // 设置 RecyclerView 的数据
        if (musicAdapter != null) {
            // setNewData needs the adapter built by setupRecyclerView just above, so these two
            // steps must stay in this order.
            musicAdapter!!.setNewData(viewModel?.musicList?.value)
        }

        // 根据当前的状态更新按钮和音量
        if (viewModel?.isPlaying?.value == true) {
            playPauseButton?.setImageResource(R.mipmap.icon_live_pause)
            startTimer()
        } else {
            playPauseButton?.setImageResource(R.mipmap.icon_live_play)
        }

        // 循环模式：1 为循环，-1 为单曲循环
        val loopModeValue = viewModel?.loopMode?.value
        // Any loop value other than 1 or -1, including null, leaves the icon unset here.
        if (loopModeValue == 1) {
            loopModeButton?.setImageResource(R.mipmap.icon_cycle)
        } else if (loopModeValue == -1) {
            loopModeButton?.setImageResource(R.mipmap.icon_single_cycle)
        }

        // Falls back to 100 when there is no room manager or engine; the seek bar listener is
        // attached only later, so this initial value does not reach onVolumeChanged.
        val volumeValue = viewModel?.volume ?: 100
        volumeSeekBar?.progress = volumeValue

        // A tap on this layout only reports onCloseClicked and does not dismiss the sheet here,
        // whereas the close button dismisses it directly.
        addMusicLayout?.setOnClickListener(CloseClickListener(callBack))

        // 设置播放/暂停按钮点击事件
        playPauseButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Logger4.e("zyy mIvPlayPause button isPlaying = %b, isPlayingIndex = %d",
                    viewModel?.isPlaying?.value, viewModel?.isPlayingIndex?.value)
                // With an empty or missing list the button does nothing.
                if ((viewModel?.musicList?.value?.size ?: 0) <= 0) {
                    return
                }
                // While playing, a tap pauses and stops the countdown.
                if (viewModel?.isPlaying?.value == true) {
                    stopTimer()
                    callBack.onPause()
                    playPauseButton?.setImageResource(R.mipmap.icon_live_play)
                    return
                }
                // Any index other than -1, including a null one, resumes the current track.
                if (viewModel?.isPlayingIndex?.value != -1) {
                    startTimer()
                    callBack.onResume()
                    playPauseButton?.setImageResource(R.mipmap.icon_live_pause)
                    return
                }
                // An index of -1 means nothing has been chosen, so playback starts at the first
                // row and that row's id is stored along with the index.
                if (viewModel?.isPlayingIndex?.value == -1) {
                    startTimer()
                    callBack.onPlayMusicAt(0)
                    viewModel?.isPlayingIndex?.value = 0
                    viewModel?.playingMusicId?.value = musicAdapter?.data?.get(0)?.id
                    playPauseButton?.setImageResource(R.mipmap.icon_live_pause)
                    musicAdapter?.notifyDataSetChanged()
                } else if ((viewModel?.isPlayingIndex?.value ?: 0) >= 0 && (viewModel?.isPlayingIndex?.value
                        ?: 0) < (viewModel?.musicList?.value?.size ?: 0)
                ) {
                    startTimer()
                    callBack.onPlayMusicAt(viewModel?.isPlayingIndex?.value ?: 0)
                    playPauseButton?.setImageResource(R.mipmap.icon_live_pause)
                }
                musicAdapter?.notifyDataSetChanged()
            }
        })

        // 设置循环模式按钮点击事件
        loopModeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Loop mode toggles between 1 and -1; the sheet only swaps its icon and does not
                // write loopMode itself, so the next tap reads whatever loopMode holds by then.
                if (viewModel?.loopMode?.value == 1) {
                    callBack.onLoopModeChanged(-1)
                    loopModeButton?.setImageResource(R.mipmap.icon_single_cycle)
                } else if (viewModel?.loopMode?.value == -1) {
                    callBack.onLoopModeChanged(1)
                    loopModeButton?.setImageResource(R.mipmap.icon_cycle)
                }
            }
        })

        // 设置音量控制 SeekBar 的监听器
        volumeSeekBar?.setOnSeekBarChangeListener(VolumeChangeListener(callBack))

        // 关闭按钮点击事件
        closeButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissDialog()
            }
        })

        // 创建 BottomSheetDialog
        bottomSheetDialog = BottomSheetDialog(context, R.style.TransparentBottomSheetDialog)
        bottomSheetDialog!!.setContentView(view)
        // A touch outside dismisses the sheet, which also goes through the dismiss listener and
        // stops the timer.
        bottomSheetDialog!!.setCanceledOnTouchOutside(true)

        // 开启沉浸式模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bottomSheetDialog!!.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }

        // Opens the sheet half expanded once it is shown.
        bottomSheetDialog!!.setOnShowListener(BottomSheetShowListener(view))
        bottomSheetDialog!!.setOnDismissListener(object : DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface?) {
                // Stops the countdown however the sheet is closed.
                stopTimer()
            }
        })

        // 显示
        bottomSheetDialog!!.show()
    }

    fun refreshMusicList() {
        // Replaces the rows only while the sheet is showing; the playing index and id are left
        // unchanged.
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            if (musicAdapter != null) {
                musicAdapter!!.setNewData(viewModel?.musicList?.value)
            }
        }
    }

}

// The older names this sheet reads the music state under: the room manager keeps the playing row,
// play state, list and the engine's mixing position and volume.
@Suppress("UNCHECKED_CAST")
private val LiveRoomViewModel.isPlayingIndex get() = getRoomManager()?.audioMixingPosition as MutableLiveData<Int>?
@Suppress("UNCHECKED_CAST")
private val LiveRoomViewModel.isPlaying get() = getRoomManager()?.audioMixingPlaying as LiveData<Boolean>?
@Suppress("UNCHECKED_CAST")
private val LiveRoomViewModel.musicList get() = getRoomManager()?.bgMusicList as LiveData<List<BgMusic>>?
private val LiveRoomViewModel.volume get() = getRoomManager()?.rtcEngine?.audioMixingPlayoutVolume
/** The playing track's length in milliseconds (its duration is in seconds). */
private val LiveRoomViewModel.timerDuration get() = musicList?.value?.getOrNull(isPlayingIndex?.value ?: -1)?.duration?.toLongOrNull()?.times(1000)
/** How far the playing track is, in milliseconds. */
private val LiveRoomViewModel.timerStartPlayTime get() = getRoomManager()?.rtcEngine?.audioMixingCurrentPosition
