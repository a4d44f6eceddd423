/*
 * Holds the context and LiveAudioViewModel for a live-audio dialog, plus session and listener
 * fields that stay null until assigned.
 */
package unnamed;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class LiveDialogHolder {
    public ScreenBinding session;
    public BaseQuickAdapter listener;
    public final Context context;
    public final LiveAudioViewModel viewModel;

    public LiveDialogHolder(Context context, LiveAudioViewModel liveAudioViewModel) {
        this.context = context;
        this.viewModel = liveAudioViewModel;
    }
}
