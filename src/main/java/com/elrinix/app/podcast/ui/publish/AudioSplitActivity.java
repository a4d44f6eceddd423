/*
 * Loads an episode draft by the "draft_id" intent extra, wires it into a split player and a split
 * view, and starts a background job whose result or error comes back on the main thread to
 * callbacks built on this activity. A loading view is shown before that job starts. On destroy,
 * anything still queued on the main-looper handler is removed and playback that is still running
 * is toggled once.
 */
package com.elrinix.app.podcast.ui.publish;

import rx.android.schedulers.AndroidSchedulers;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.EpisodeDraft;
import com.elrinix.app.podcast.widget.TitleBar;

import unnamed.ActivityAudioSplitBinding;
import unnamed.AppUtils2;
import unnamed.AudioSplitCallback;
import unnamed.AudioSplitPlayer;
import unnamed.BaseActivity;
import unnamed.EpisodeDraftDao;
import unnamed.Logger4;
import unnamed.SchedulerProvider;
import unnamed.TaskRunnable;
import unnamed.TypedDelegate;
import unnamed.ValueSingle;

public class AudioSplitActivity extends BaseActivity {

    public EpisodeDraft draft;
    public ActivityAudioSplitBinding binding;
    public static final int DEFAULT_MODE = 0;

    public boolean active;
    public Handler handler = null;
    public AudioSplitPlayer splitter;

    public final EpisodeDraftDao draftRepository = new EpisodeDraftDao(0);

    /**
     * Hiding uses INVISIBLE rather than GONE, so the loading view keeps its layout space. A null
     * Boolean would throw NullPointerException when unboxed.
     */
    public final void setLoadingVisible(Boolean isVisible) {
        if (isVisible) {
            binding.loadingView.setVisibility(View.VISIBLE);
        } else {
            binding.loadingView.setVisibility(View.INVISIBLE);
        }
    }

    public void onCancel(View v) {
        finish();
        AppUtils2.overrideExitTransition(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is already in place when the base class's onCreate
        // runs.
        isPortrait = true;
        super.onCreate(savedInstanceState);
        binding = ActivityAudioSplitBinding.inflate(getLayoutInflater());
        addContentView(binding.getRoot());
        String id = getIntent().getStringExtra("draft_id");
        handler = new Handler(getMainLooper());
        draft = draftRepository.getDraftById(id);
        splitter = new AudioSplitPlayer(binding, draft, this);
        binding.setPlayer(splitter);
        titleBar.setDisplay(5);
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.record_split);
        titleBar.setListener(TitleBar.simpleListener(this, true));
        binding.splitView.post(new TaskRunnable(this, 7));
        binding.splitView.setListener(new TypedDelegate(this, 11));

        // The loading view is shown before the background work is subscribed, and nothing in this
        // method hides it again.
        setLoadingVisible(true);
        Logger4.debug("in audio split: %s", draft);
        // The mapping step runs on the io scheduler and both callbacks run on the main thread; the
        // subscription is handed to addDisposable rather than kept in a field.
        addDisposable(new ValueSingle(0)
                .map(new AudioSplitCallback(this,0)::callForResult)
                .subscribeOn(SchedulerProvider.get().io)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AudioSplitCallback(this,1),
                        new AudioSplitCallback(this,2)));
    }

    @Override
    public final void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, so nothing
            // posted to it runs after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        dismissLoadingDialog();

        // Playback is toggled only while isPlaying reports true, so a player that is already
        // stopped is left alone.
        if (splitter.isPlaying.get()) {
            splitter.togglePlayback();
        }
        super.onDestroy();
    }
}
