/*
 * Handles two control buttons of the live room's add-music dialog. Mode 0 plays or pauses
 * background music mixed into the RTC stream, and any other mode steps the loop mode. State is
 * read from the dialog's view model, while playback commands and the new loop mode go through the
 * hosting activity's mVM and its room manager. The dialog's timer and list adapter are updated to
 * match each change.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;
import com.elrinix.app.podcast.ui.liveroom.dialog.LiveAddMusicDialog;
import com.elrinix.app.podcast.utils.RxSchedulers;

import io.agora.rtc2.RtcEngine;

import java.util.List;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * The dialog whose view model, timer, disposables and list adapter this handler reads and
     * updates.
     */
    public final LiveAddMusicDialog playerState;
    /**
     * Supplies the activity whose mVM owns the room manager used to pause, resume or start mixing.
     */
    public final AddMusicDialogHolder host;
    /**
     * 0 selects play/pause; every other value selects loop-mode cycling.
     */
    public final int mode;

    public PlayerControlClickListener(LiveAddMusicDialog playerState, AddMusicDialogHolder host, int mode) {
        this.mode = mode;
        this.playerState = playerState;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        // Always null; it is only the fallback printed when the loop LiveData is missing.
        Integer missingMode = null;
        // The track to start in the play-at-index path; it stays 0 if the index LiveData or its
        // value is null.
        int index = 0;
        AddMusicDialogHolder host = this.host;
        LiveAddMusicDialog playerState = this.playerState;
        switch (mode) {
            case 0: {
                LiveAudioActivity activity = host.activity;
                LiveAudioViewModel liveAudioViewModel = playerState.viewModel;
                LiveData recordingData = liveAudioViewModel.mediaStateData;
                // isPlaying and the index are read here only for the debug log; the decisions
                // below read the LiveData again.
                Boolean isPlaying = recordingData != null ? (Boolean) recordingData.getValue() : null;
                LiveData sessionData = liveAudioViewModel.musicIndexData;
                LogUtil.d("dbg mIvPlayPause button isPlaying = %b, isPlayingIndex = %d", isPlaying,
                        sessionData != null ? (Integer) sessionData.getValue() : null);
                LiveData musicData = liveAudioViewModel.bgMusicList;
                List musicList;
                int size;
                // A missing list LiveData or a null value counts as an empty list, and with no
                // tracks the click does nothing.
                if (musicData != null && (musicList = (List) musicData.getValue()) != null) {
                    size = musicList.size();
                } else {
                    size = 0;
                }
                if (size > 0) {
                    LiveData playingData = liveAudioViewModel.mediaStateData;
                    // Only an explicit TRUE in mediaStateData counts as playing; null or FALSE
                    // falls through to the start/resume branch.
                    if (playingData != null ? Intrinsics.areEqual(playingData.getValue(), Boolean.TRUE) : false) {
                        LogUtil.d("add music dialog timer stop 000");
                        // Pausing clears timerStarted and unsubscribes the dialog's disposables
                        // before the engine is paused.
                        playerState.timerStarted = false;
                        RxSchedulers.unsubscribe(playerState.disposables);
                        LiveAudioViewModel mVM = activity.mVM;
                        // mVM is a late-initialised property, so reading it before the activity
                        // assigns it throws UninitializedPropertyAccessException.
                        if (mVM == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        LiveRoomManager mRoomManager = mVM.getRoomManager();
                        if (mRoomManager != null) {
                            LogUtil.d("pause audio mixing");
                            RtcEngine mRtcEngine = mRoomManager.rtcEngine;
                            // A missing engine skips the pause call, but audioMixingPlaying is
                            // still posted as false.
                            if (mRtcEngine != null) {
                                mRtcEngine.pauseAudioMixing();
                            }
                            // postValue delivers to observers later on the main thread, unlike the
                            // setValue calls used for the index and loop mode.
                            mRoomManager.audioMixingPlaying.postValue(Boolean.FALSE);
                        }
                    } else {
                        LiveData indexData = liveAudioViewModel.musicIndexData;
                        if (indexData != null) {
                            Integer currentIndex = (Integer) indexData.getValue();
                            // An index of -1 starts playback from track 0 instead of resuming.
                            // Example: three tracks, not playing and index -1 lead to
                            // playOnlineAudioMixing(0), and the index becomes 0.
                            if (currentIndex != null && currentIndex.intValue() == -1) {
                                LiveData startData = liveAudioViewModel.musicIndexData;
                                Integer startValue;
                                if (startData != null && (startValue = (Integer) startData.getValue()) != null
                                        && startValue.intValue() == -1) {
                                    playerState.startTimer();
                                    LiveAudioViewModel mVM = activity.mVM;
                                    if (mVM == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                        throw null;
                                    }
                                    LiveRoomManager mRoomManager = mVM.getRoomManager();
                                    if (mRoomManager != null) {
                                        mRoomManager.playOnlineAudioMixing(0);
                                    }
                                    MutableLiveData indexLiveData = liveAudioViewModel.musicIndexData;
                                    if (indexLiveData != null) {
                                        // setValue notifies observers synchronously, before the
                                        // adapter is refreshed.
                                        indexLiveData.setValue(0);
                                    }
                                    RecyclerView.Adapter mAdapter = playerState.adapter;
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    LiveData checkData = liveAudioViewModel.musicIndexData;
                                    Integer checkValue;
                                    int checkIndex;
                                    if (checkData != null && (checkValue = (Integer) checkData.getValue()) != null) {
                                        checkIndex = checkValue;
                                    } else {
                                        checkIndex = 0;
                                    }
                                    // This path plays the stored index only when it is 0 or more
                                    // and below the list size; for example, index 1 of 3 tracks
                                    // plays track 1. Otherwise only the adapter is refreshed.
                                    if (checkIndex >= 0) {
                                        LiveData boundData = liveAudioViewModel.musicIndexData;
                                        Integer boundValue;
                                        int playIndex;
                                        if (boundData != null && (boundValue = (Integer) boundData.getValue()) != null) {
                                            playIndex = boundValue;
                                        } else {
                                            playIndex = 0;
                                        }
                                        LiveData listData = liveAudioViewModel.bgMusicList;
                                        List list;
                                        int listSize;
                                        if (listData != null && (list = (List) listData.getValue()) != null) {
                                            listSize = list.size();
                                        } else {
                                            listSize = 0;
                                        }
                                        if (playIndex < listSize) {
                                            playerState.startTimer();
                                            LiveData playData = liveAudioViewModel.musicIndexData;
                                            if (playData != null) {
                                                Integer playValue = (Integer) playData.getValue();
                                                if (playValue != null) {
                                                    index = playValue;
                                                }
                                            }
                                            LiveAudioViewModel mVM = activity.mVM;
                                            if (mVM == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("mVM");
                                                throw null;
                                            }
                                            LiveRoomManager mRoomManager = mVM.getRoomManager();
                                            if (mRoomManager != null) {
                                                mRoomManager.playOnlineAudioMixing(index);
                                            }
                                        }
                                    }
                                }
                                // The adapter is refreshed on every path through the -1 check
                                // before returning, so the resume code below is skipped.
                                RecyclerView.Adapter mAdapter = playerState.adapter;
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                        }
                        // Reached when the index LiveData is missing or its value is not -1. The
                        // timer restarts and the engine resumes mixing without choosing a track.
                        // Example: index 2 while not playing leads to resumeAudioMixing, not
                        // playOnlineAudioMixing(2).
                        playerState.startTimer();
                        LiveAudioViewModel mVM = activity.mVM;
                        if (mVM == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mVM");
                            throw null;
                        }
                        LiveRoomManager mRoomManager = mVM.getRoomManager();
                        if (mRoomManager != null) {
                            LogUtil.d("resume audio mixing");
                            RtcEngine mRtcEngine = mRoomManager.rtcEngine;
                            if (mRtcEngine != null) {
                                mRtcEngine.resumeAudioMixing();
                            }
                            mRoomManager.audioMixingPlaying.postValue(Boolean.TRUE);
                        }
                    }
                }
                return;
            }
            default: {
                LiveAudioViewModel liveAudioViewModel = playerState.viewModel;
                LiveData loopData = liveAudioViewModel.loopMode;
                Integer loopValue;
                int currentMode;
                // A missing loop LiveData or a null value counts as mode 0.
                if (loopData != null && (loopValue = (Integer) loopData.getValue()) != null) {
                    currentMode = loopValue;
                } else {
                    currentMode = 0;
                }
                // Worked example: mode 0 becomes 1, 1 becomes 2 and 2 wraps to 0; a null mode also
                // becomes 1.
                currentMode++;
                // cycles through three loop modes
                int newMode = currentMode % 3;
                LiveData oldLoopData = liveAudioViewModel.loopMode;
                LogUtil.d("mode = " + String.valueOf(oldLoopData != null ? (Integer) oldLoopData.getValue() : null)
                        + ", new mode = " + newMode);
                LiveAudioActivity activity = host.activity;
                LiveAudioViewModel mVM = activity.mVM;
                if (mVM == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                // The new mode is written to the activity's view model, although the old value was
                // read from the dialog's view model; the log below reads it back from the
                // activity's.
                MutableLiveData loopLiveData = mVM.loopMode;
                if (loopLiveData != null) {
                    loopLiveData.setValue(newMode);
                }
                LiveAudioViewModel currentVM = activity.mVM;
                if (currentVM == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVM");
                    throw null;
                }
                LiveData newLoopData = currentVM.loopMode;
                LogUtil.d("on loop mode: " + (newLoopData != null ? (Integer) newLoopData.getValue() : missingMode)
                        + ", loop mode = " + newMode);
                // The dialog's own display gets the computed value, not the one read back from
                // LiveData.
                playerState.updateLoopMode(newMode);
                return;
            }
        }
    }
}
