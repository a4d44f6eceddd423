/*
 * Wraps an audio-edit activity as a no-argument function whose invoke returns that activity's
 * default view-model provider factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.publish.AudioEditActivity;

public final class ActivityFactoryProvider implements Function0 {
    public final AudioEditActivity activity;

    public ActivityFactoryProvider(AudioEditActivity audioEditActivity) {
        this.activity = audioEditActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
