/*
 * Receives the date picked in a DatePickerDialog and writes it to one of three screens chosen by
 * kind: 0 is a group recording fragment, 1 a live-show fragment, and any other value the
 * new-episode activity. The two fragments update their view model, then post a TaskRunnable on a
 * bound view to run 200 ms later. The activity sets the fields of its publish date and refreshes
 * its date and time views.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elrinix.app.podcast.ui.publish.NewEpisodeActivity;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Object target;
    public final int kind;

    /**
     * target must be of the class that kind selects, or the cast in onDateSet throws
     * ClassCastException.
     */
    public DateSetListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        Object objectTarget = target;
        int kind = this.kind;
        switch (kind) {
            case 0 -> {
                CreateGroupRecordingFragment createGroupRecordingFragment = (CreateGroupRecordingFragment) objectTarget;
                Logger3.d("year = %d, month = %d, dayOfMonth = %d", year, month, dayOfMonth);
                // Arguments go in day, month, year order, and month stays zero-based as the picker
                // supplies it.
                createGroupRecordingFragment.getViewModel().updateDate(dayOfMonth, month, year);
                ContentBinding contentBinding = createGroupRecordingFragment.binding;
                if (contentBinding != null) {
                    contentBinding.subtitleText.postDelayed(new TaskRunnable(createGroupRecordingFragment, 15), 200L);
                    return;
                } else {
                    // A binding that was never set is reported as an uninitialized lateinit
                    // property named binding; the call always throws, so the throw null after it
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1 -> {
                CreateLiveFragment createLiveFragment = (CreateLiveFragment) objectTarget;
                Logger3.d("year = %d, month = %d, dayOfMonth = %d", year, month, dayOfMonth);
                LiveRoomViewModel viewModel = createLiveFragment.viewModel;
                // The view model is checked before the binding, so a missing view model stops the
                // handler before any view is touched.
                if (viewModel != null) {
                    viewModel.updateDate(dayOfMonth, month, year);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                CreateLiveBinding createLiveBinding = createLiveFragment.binding;
                if (createLiveBinding != null) {
                    createLiveBinding.dateView.postDelayed(new TaskRunnable(createLiveFragment, 16), 200L);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default -> {
                NewEpisodeActivity newEpisodeActivity = (NewEpisodeActivity) objectTarget;
                int defaultMode = NewEpisodeActivity.DEFAULT_MODE;
                Logger3.d("year = %d, month = %d, dayOfMonth = %d", year, month, dayOfMonth);
                newEpisodeActivity.publishDate.setDate(dayOfMonth);
                newEpisodeActivity.publishDate.setMonth(month);
                // Year is stored as an offset from 1900 while day and month pass through
                // unchanged; for example, 2024 becomes 124.
                newEpisodeActivity.publishDate.setYear(year - 1900);
                newEpisodeActivity.updateDateTimeViews();
            }
        }
    }
}
