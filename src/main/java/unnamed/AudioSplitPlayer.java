/*
 * Plays a draft's audio from the waveform cursor and starts splitting the draft in two.
 * togglePlayback builds the holder with a main-thread Handler on first use. It then either stops
 * the current MediaPlayer or creates a fresh one at the cursor's time, and mirrors the outcome in
 * isPlaying for data binding. split stops any playback the same way, shows a loading dialog, runs
 * the split off the main thread and hands the result and any error to AudioSplitTask callbacks on
 * the main thread.
 */
package unnamed;

import rx.subscriptions.CompositeSubscription;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.ui.publish.AudioSplitActivity;

import java.io.IOException;

public final class AudioSplitPlayer {
    public final EpisodeDraft draft;
    public final ActivityAudioSplitBinding timing;
    public final AudioSplitActivity activity;
    /**
     * Created on the first togglePlayback and reused after that; it carries the Handler, the
     * current MediaPlayer, the progress runnable and the delegate told of playback events.
     */
    public PermissionRequest holder;
    public final ObservableField positionText = new ObservableField<>("00:00");
    public final ObservableField durationText = new ObservableField<>("00:00");
    public final ObservableBoolean isPlaying = new ObservableBoolean(false);
    public final CompositeSubscription disposables = new CompositeSubscription();
    /**
     * Cursor index on the waveform, counted in bars; togglePlayback turns it into a start time.
     */
    public int position;
    public int seekTarget;
    /** The bars of the draft's waveform, the length the cursor's index is a share of. */
    public int totalCylinders;
    public Mp3FrameScanner scanner;
    public final TypedDelegate playbackListener = new TypedDelegate(this, 12);

    public AudioSplitPlayer(ActivityAudioSplitBinding timing, EpisodeDraft draft, AudioSplitActivity activity) {
        this.draft = draft;
        this.timing = timing;
        this.activity = activity;
    }

    public final void togglePlayback() {
        long seekPosition;
        if (holder == null) {
            PermissionRequest permissionRequest = new PermissionRequest();
            permissionRequest.handler = new Handler(Looper.getMainLooper());
            permissionRequest.listener = new kotlin.jvm.internal.Ref.ObjectRef();
            ((kotlin.jvm.internal.Ref.ObjectRef) permissionRequest.listener).element = activity;
            holder = permissionRequest;
        }
        // Start time in milliseconds, as seekTo takes it: bar duration times cursor index. With
        // 250.0 per bar and the cursor at bar 8, playback seeks to 2000; at bar 0 no seek is made.
        seekPosition = (long) (timing.waveformView.getTimePerCylinder() * (double) position);
        Logger4.d("try listening: pos = %d", seekPosition);
        PermissionRequest permissionRequest = holder;
        String drafPath = draft.getMediaUrl();
        boolean isPlaying = true;
        permissionRequest.getClass();
        Handler handler = (Handler) permissionRequest.handler;
        Logger4.d("toggle play, path = %s", drafPath);
        MediaPlayer mediaPlayer = (MediaPlayer) permissionRequest.player;
        // No player, or one that is not playing, means start; a playing one means stop.
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            MediaPlayer mediaPlayer2 = (MediaPlayer) permissionRequest.player;
            if (mediaPlayer2 != null) {
                // Any earlier player is reset and released before a new one is made, so only one
                // MediaPlayer is held at a time, and pending progress ticks are dropped.
                mediaPlayer2.reset();
                ((MediaPlayer) permissionRequest.player).release();
                permissionRequest.player = null;
            }
            handler.removeCallbacks((SwitchRunnable) permissionRequest.progressRunnable);
            permissionRequest.player = new MediaPlayer();
            // prepare is the blocking form, so the file is loaded on this thread before start, and
            // the seek follows start. An IOException from the data source or prepare leaves
            // isPlaying false.
            try {
                ((MediaPlayer) permissionRequest.player).setDataSource(drafPath);
                ((MediaPlayer) permissionRequest.player).setOnCompletionListener(new PlaybackCompletionListener(permissionRequest));
                ((MediaPlayer) permissionRequest.player).setOnErrorListener(new MediaPlayerErrorListener());
                ((MediaPlayer) permissionRequest.player).prepare();
                ((MediaPlayer) permissionRequest.player).start();
                if (seekPosition > 0) {
                    ((MediaPlayer) permissionRequest.player).seekTo((int) seekPosition);
                }
                // The progress runnable is built once and reused; it is first posted 100 ms after
                // start.
                if (permissionRequest.progressRunnable == null) {
                    permissionRequest.progressRunnable = new SwitchRunnable(permissionRequest, 24);
                }
                handler.postDelayed((SwitchRunnable) permissionRequest.progressRunnable, 100);
            } catch (IOException e) {
                Logger4.e("error: %s", e);
                isPlaying = false;
            }
        } else {
            MediaPlayer mediaPlayer3 = (MediaPlayer) permissionRequest.player;
            if (mediaPlayer3 != null) {
                mediaPlayer3.reset();
                ((MediaPlayer) permissionRequest.player).release();
                permissionRequest.player = null;
            }
            handler.removeCallbacks((SwitchRunnable) permissionRequest.progressRunnable);
            isPlaying = false;
        }
        // The delegate is set on both the start path and the stop path.
        permissionRequest.playerDelegate = playbackListener;
        this.isPlaying.set(isPlaying);
    }

    /** The split control: cuts the draft at the cursor into two drafts (AudioSplitTask), then the screen closes. */
    public final void split() {
        // A running preview is stopped first, since togglePlayback stops whenever the player is
        // playing.
        if (isPlaying.get()) {
            togglePlayback();
        }
        activity.showLoadingDialog(com.elrinix.app.podcast.R.string.loading);
        // The split mapping runs on the io scheduler and both callbacks on the main thread; the
        // subscription is handed to the activity to manage.
        activity.addDisposable(new ValueSingle<>(draft.getMediaUrl())
                .map(new AudioSplitTask(this, 0)::callForResult)
                .subscribeOn(SchedulerProvider.get().io)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new AudioSplitTask(this, 1), new AudioSplitTask(this, 2)));
    }
}
