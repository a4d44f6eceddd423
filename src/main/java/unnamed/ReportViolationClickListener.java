/*
 * Title-bar handler for the report screen: the left button closes the activity and the right
 * button submits a report for the checked violation option. The route depends on the activity's
 * report source. "live" launches a coroutine in the view model's scope with the room and host ids.
 * "user_profile" submits against the reported user's id and name. Any other source, including
 * null, sends a detailed report built from the activity's target fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.model.ViolationOption;
import com.elrinix.app.podcast.ui.liveroom.ReportViolationActivity;
import com.elrinix.app.podcast.widget.TitleBar;

public final class ReportViolationClickListener implements TitleBar.TitleClickListener {
    public final ReportViolationActivity activity;

    public ReportViolationClickListener(ReportViolationActivity reportViolationActivity) {
        this.activity = reportViolationActivity;
    }

    @Override
    public final void onLeftBtnClick(View view) {
        activity.finish();
    }

    @Override
    public final void onRightBtnClick(View view) {
        ReportViolationActivity reportViolationActivity = activity;
        ViolationOption violationOption = null;
        if (reportViolationActivity.options != null) {
            // If several options are checked, the loop keeps the last one; with none checked or
            // options null, nothing is submitted.
            for (ViolationOption violationOption2 : reportViolationActivity.options) {
                if (violationOption2.getChecked()) {
                    violationOption = violationOption2;
                }
            }
        }
        if (violationOption != null) {
            if (Intrinsics.areEqual(reportViolationActivity.reportSource, "live")) {
                ReportViewModel viewModel = reportViolationActivity.getViewModel();
                String id = violationOption.getId();
                String str = reportViolationActivity.liveRoomId;

                String str2 = reportViolationActivity.liveHostId;

                // These getClass calls act only as null checks: they throw NullPointerException if
                // the view model or the option id is null.
                viewModel.getClass();

                id.getClass();

                // The coroutine gets the option id, room id, host id and an empty string.
                TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, (kotlin.jvm.functions.Function2) new ViewModelActionCoroutine(viewModel, id, str, str2, "", null), 3);
            } else if (Intrinsics.areEqual(reportViolationActivity.reportSource, "user_profile")) {
                ReportViewModel viewModel = reportViolationActivity.getViewModel();
                String id = violationOption.getId();
                String str = reportViolationActivity.reportedUserId;

                String str2 = reportViolationActivity.reportedUserName;

                ReportViewModel.submitReport(viewModel, id, str, str2);
            } else {
                // Every other source lands here, with an empty string as the second argument.
                reportViolationActivity.getViewModel().submitDetailedReport(violationOption.getId(), "",
                        reportViolationActivity.targetId, reportViolationActivity.targetType,
                        reportViolationActivity.targetTitle, reportViolationActivity.targetUserId,
                        reportViolationActivity.targetExtra);
            }
        }
    }
}
