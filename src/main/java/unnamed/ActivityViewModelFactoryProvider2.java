package unnamed;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class ActivityViewModelFactoryProvider2 implements zr1 {
    public final LiveAudioActivity activity;

    public ActivityViewModelFactoryProvider2(LiveAudioActivity liveAudioActivity) {
        this.activity = liveAudioActivity;
    }

    /**
     * The factory is read from the activity each time this is invoked, not once at construction.
     */
    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
