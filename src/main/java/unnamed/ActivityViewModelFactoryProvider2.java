/*
 * Supplies the live-audio activity's default ViewModel provider factory lazily, as a Kotlin
 * Function0 whose invoke reads it from the LiveAudioActivity captured at construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.liveroom.LiveAudioActivity;

public final class ActivityViewModelFactoryProvider2 implements Function0 {
    public final LiveAudioActivity activity;

    public ActivityViewModelFactoryProvider2(LiveAudioActivity liveAudioActivity) {
        this.activity = liveAudioActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
