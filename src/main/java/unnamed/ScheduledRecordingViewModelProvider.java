/*
 * Zero-argument function bound to a ScheduledGroupRecordingActivity. Index 0 returns the
 * activity's ViewModelStore and any other index returns its default view-model creation extras.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import androidx.activity.ComponentActivity;

import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;

public final class ScheduledRecordingViewModelProvider implements Function0 {
    public final int index;
    public final ScheduledGroupRecordingActivity activity;

    public ScheduledRecordingViewModelProvider(ScheduledGroupRecordingActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        ComponentActivity activity = this.activity;
        // Only 0 is matched, so every other index, negative ones included, gets the creation
        // extras.
        switch (i) {
            case 0:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
