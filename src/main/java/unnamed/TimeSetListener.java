/*
 * Routes a time picker's chosen hour and minute to one of three screens, selected by a type code
 * fixed at construction. Code 0 passes them to a group recording fragment's view model, and code 1
 * to a live fragment's view model. Any other code writes them into a new episode's publish date
 * and refreshes its date and time views. Each branch logs the values first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Object target;
    public final int type;

    public TimeSetListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                // The target is cast to the type matching the code, so a mismatched pair fails
                // with a ClassCastException only when a time is set.
                CreateGroupRecordingFragment createGroupRecordingFragment = (CreateGroupRecordingFragment) obj;
                Logger4.d("hour of day = %d, minute = %d", Integer.valueOf(hourOfDay), Integer.valueOf(minute));
                createGroupRecordingFragment.getViewModel().setTime(hourOfDay, minute);
                return;
            case 1:
                CreateLiveFragment createLiveFragment = (CreateLiveFragment) obj;
                Logger4.d("hour of day = %d, minute = %d", Integer.valueOf(hourOfDay), Integer.valueOf(minute));
                LiveRoomViewModel liveRoomViewModel = createLiveFragment.viewModel;
                if (liveRoomViewModel != null) {
                    liveRoomViewModel.setTime(hourOfDay, minute);
                    return;
                } else {
                    // If the view model has not been assigned yet, Kotlin's uninitialized property
                    // error is thrown, and the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
            default:
                NewEpisodeActivity newEpisodeActivity = (NewEpisodeActivity) obj;
                int mode = NewEpisodeActivity.DEFAULT_MODE;
                Logger4.d("hour of day = %d, minute = %d", Integer.valueOf(hourOfDay), Integer.valueOf(minute));
                newEpisodeActivity.publishDate.setHours(hourOfDay);
                newEpisodeActivity.publishDate.setMinutes(minute);
                newEpisodeActivity.updateDateTimeViews();
                return;
        }
    }
}
