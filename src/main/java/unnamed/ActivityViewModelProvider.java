/*
 * Returns one of two objects from the wrapped activity on each invoke. Kind 0 gives its view-model
 * store, and any other kind gives its default view-model creation extras.
 */
package unnamed;

import com.elrinix.app.podcast.ui.liveroom.LiveAudioEndActivity;

public final class ActivityViewModelProvider implements Producer {
    public final int kind;
    public final LiveAudioEndActivity activity;

    public ActivityViewModelProvider(LiveAudioEndActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();

        }
    }
}
