/*
 * Supplies the activity's default ViewModel provider factory. Each invoke asks the held
 * ScheduledGroupRecordingActivity again rather than caching a factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.ScheduledGroupRecordingActivity;

public final class ViewModelFactoryProvider5 implements Function0 {
    public final ScheduledGroupRecordingActivity activity;

    public ViewModelFactoryProvider5(ScheduledGroupRecordingActivity scheduledGroupRecordingActivity) {
        this.activity = scheduledGroupRecordingActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
