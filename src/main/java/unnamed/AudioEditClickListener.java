/*
 * Handles three buttons on the audio editing screen, with a type code choosing between playing the
 * visible range, acting on the current draft, and cutting the visible range. Play and cut read the
 * visible time range from the activity in seconds and convert it to milliseconds before handing it
 * to the view model or its media player. Every throwable raised inside onClick, including checked
 * ones from the media player, is rethrown unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.github.mikephil.charting.charts.BarChart;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;

public final class AudioEditClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The screen whose view model and chart binding supply the ranges and the state.
     */
    public final AudioEditActivity activity;

    public AudioEditClickListener(AudioEditActivity audioEditActivity, int i) {
        this.type = i;
        this.activity = audioEditActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            int i = this.type;
            AudioEditActivity audioEditActivity = this.activity;
            switch (i) {
                case 0:
                    int i2 = AudioEditActivity.defaultValue;
                    // The visible range is a pair of start and end times in seconds; for example
                    // (1.5, 4.25) becomes a play range of 1500 to 4250 ms.
                    kotlin.Pair p0 = audioEditActivity.getVisibleRange();
                    float f = ((Number) p0.getFirst()).floatValue();
                    float f2 = ((Number) p0.getSecond()).floatValue();
                    ActivityMyDraftsBinding audioEditBinding = audioEditActivity.binding;
                    if (audioEditBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The chart's scale and its lowest and highest visible x are read here; each
                    // read repeats the uninitialized-binding check.
                    float scaleX = ((BarChart) audioEditBinding.confirmView).getScaleX();
                    ActivityMyDraftsBinding audioEditBinding2 = audioEditActivity.binding;
                    if (audioEditBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float lowestVisibleX = ((BarChart) audioEditBinding2.confirmView).getLowestVisibleX();
                    ActivityMyDraftsBinding audioEditBinding3 = audioEditActivity.binding;
                    if (audioEditBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    float highestVisibleX = ((BarChart) audioEditBinding3.confirmView).getHighestVisibleX();
                    Logger4.d("start time = " + f + ", end time = " + f2 + ", total time = "
                            + (int) audioEditActivity.getViewModel().duration / scaleX + ", scaleX = " + scaleX);
                    AudioMakerViewModel viewModel = audioEditActivity.getViewModel();
                    float fromMs = f * 1000.0f;
                    float toMs = f2 * 1000.0f;
                    float lowestMs = lowestVisibleX * 1000.0f;
                    float highestMs = 1000.0f * highestVisibleX;
                    EpisodeDraft value = (EpisodeDraft) viewModel.draftData.getValue();
                    String mediaUrl = value != null ? value.getMediaUrl() : null;
                    String str = viewModel.currentTemplate;
                    Logger4.d("play is clicked: from = " + fromMs + ", to = " + toMs + ", media url = " + mediaUrl + ", cur mp3 path = " + str);
                    String str2 = viewModel.currentTemplate;
                    // With no current audio file path nothing happens, so neither playback nor the
                    // stored positions change.
                    if (str2 != null) {
                        // The view model stores the chart's visible x bounds in milliseconds,
                        // which can differ from the from/to range actually played below.
                        viewModel.startPosition = lowestMs;
                        viewModel.endPosition = highestMs;
                        // The button toggles: if the player is idle it starts playback, and if it
                        // is already playing it stops.
                        if (!(((SimplePlayerHolder) viewModel.player.getValue()).getPlayer().isPlaying())) {
                            SimplePlayerHolder simplePlayerHolder = (SimplePlayerHolder) viewModel.player.getValue();
                            int i3 = (int) fromMs;
                            int i5 = (int) toMs;
                            // The end position is stored before validation, so an invalid range
                            // still overwrites it.
                            simplePlayerHolder.endPosition = i5;
                            // An empty or reversed range, such as 3000 to 3000, is logged and
                            // returns before isPlaying is set.
                            if (i3 >= i5) {
                                Log.e("SIMPLE-PLAYER", "invalid param: " + i3 + ", " + i5);
                                return;
                            } else {
                                Log.i("SIMPLE-PLAYER", "play from = " + i3 + ", to = " + i5);
                                // The player must go through reset, setDataSource and prepare
                                // before seekTo and start, because it reloads the file on every
                                // play.
                                simplePlayerHolder.getPlayer().reset();
                                simplePlayerHolder.getPlayer().setDataSource(str2);
                                simplePlayerHolder.getPlayer().prepare();
                                simplePlayerHolder.getPlayer().seekTo(i3);
                                simplePlayerHolder.getPlayer().start();
                                Handler value2 = (Handler) simplePlayerHolder.handlerHolder$delegate.getValue();
                                UiTask uiTask = new UiTask(simplePlayerHolder, 0);
                                // The posted task starts 100 ms after playback begins and runs on
                                // the holder's handler.
                                value2.postDelayed(uiTask, 100L);
                            }
                            viewModel.isPlaying.setValue(Boolean.TRUE);
                            return;
                        }
                        viewModel.stopPlayback();
                        return;
                    }
                    return;
                case 1:
                    int i6 = AudioEditActivity.defaultValue;
                    AudioMakerViewModel viewModel2 = audioEditActivity.getViewModel();
                    EpisodeDraft value3 = (EpisodeDraft) viewModel2.draftData.getValue();
                    if (value3 != null) {
                        // Runs only when a draft is loaded, launching the draft task in the view
                        // model's scope, so it is cancelled with the view model.
                        TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new TaskCoroutine(viewModel2, value3, null, 5), 3);
                        return;
                    }
                    return;
                default:
                    int i7 = AudioEditActivity.defaultValue;
                    kotlin.Pair p02 = audioEditActivity.getVisibleRange();
                    float f4 = ((Number) p02.getFirst()).floatValue();
                    float f5 = ((Number) p02.getSecond()).floatValue();
                    // A cut needs a forward range longer than 2 seconds. For example 3.0 to 4.5
                    // seconds is rejected, while 1.0 to 5.25 seconds cuts from 1000 to 5250 ms.
                    if (!(f4 < f5 && f5 - f4 > 2.0f)) {
                        Logger4.error("could not cut audio, state error: " + f4 + ", " + f5);
                        return;
                    }
                    AudioMakerViewModel viewModel3 = audioEditActivity.getViewModel();
                    int i9 = (int) (f4 * 1000.0f);
                    int i10 = (int) (1000.0f * f5);
                    String str3 = viewModel3.currentTemplate;
                    Logger4.d("cut audio: from = " + i9 + ", to = " + i10 + ", file = " + str3);
                    LiveRoomLoadCoroutine cut = new LiveRoomLoadCoroutine(viewModel3, i9, i10);
                    // The cut runs as a coroutine in the view model's scope and is not awaited
                    // here, so onClick returns at once.
                    TaskUtils.launch(ViewModelKt.getViewModelScope(viewModel3), null, null, (scope, continuation) -> cut.invoke((kotlin.coroutines.Continuation) continuation), 3);
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the media player without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
