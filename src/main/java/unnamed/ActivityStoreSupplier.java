/*
 * Hands out one of two values from a GroupRecordingEndActivity when invoked: index 0 yields its
 * ViewModelStore and any other index yields its default ViewModel creation extras, so one class
 * serves as either supplier.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import com.elrinix.app.podcast.ui.liveroom.grouprecording.GroupRecordingEndActivity;

public final class ActivityStoreSupplier implements Function0 {
    public final int index;
    public final GroupRecordingEndActivity activity;

    public ActivityStoreSupplier(GroupRecordingEndActivity groupRecordingEndActivity, int i) {
        this.index = i;
        this.activity = groupRecordingEndActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
