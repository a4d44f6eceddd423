/*
 * Handles clicks in CreateGroupRecordingFragment, with eventType picking the action. Type 0 opens
 * a date picker set to today. Type 1 sets the view model's loading state, then launches
 * ProfileActionCoroutine on the view model's scope with the title and a start time in seconds, and
 * logs an analytics event. Any other type opens the FAQ page in a web view.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity;

import java.util.Calendar;
import java.util.Date;

public final class PublishFragmentClickListener implements View.OnClickListener {
    public final int eventType;
    public final CreateGroupRecordingFragment fragment;

    public PublishFragmentClickListener(CreateGroupRecordingFragment createGroupRecordingFragment, int i) {
        this.eventType = i;
        this.fragment = createGroupRecordingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.eventType;
        CreateGroupRecordingFragment createGroupRecordingFragment = this.fragment;
        switch (i) {
            case 0:
                Logger4.debug("on publish date");
                // Date.getYear counts years since 1900, hence the +1900; getMonth is already
                // zero-based, as DatePickerDialog expects.
                Date date = new Date(System.currentTimeMillis());
                new DatePickerDialog(createGroupRecordingFragment.requireContext(), new DateSetListener(createGroupRecordingFragment, 0), date.getYear() + 1900, date.getMonth(), date.getDate()).show();
                return;
            case 1:
                String str = createGroupRecordingFragment.getViewModel().title.getValue();
                Object value = createGroupRecordingFragment.getViewModel().startDate.getValue();
                // Throws NullPointerException if no start date is set, before any other step runs.
                value.getClass();
                // Milliseconds are divided by 1000 and truncated to whole seconds: 5,999 ms
                // becomes 5.
                long time = ((Calendar) value).getTime().getTime() / 1000;
                Logger4.debug("create title: " + str + ", startTime = " + time);
                AndroidViewModelBase viewModel = createGroupRecordingFragment.getViewModel();
                // A null title is rejected the same way, before the loading state changes.
                str.getClass();
                viewModel.getClass();
                // Loading is shown before the coroutine is launched, so it is visible for the
                // whole request.
                viewModel.getLoadingState().setValue(Boolean.TRUE);
                TaskUtils.launchCoroutineDefault(ViewModelKt.getViewModelScope(viewModel), null, null, new ProfileActionCoroutine(viewModel, str, time, null, 0), 3);
                FirebaseAnalytics firebaseAnalytics = GeneralUtils.analytics;
                // The creation request is launched whether or not analytics is available; only the
                // event logging depends on it.
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("gr_create_now", null);
                    return;
                }
                return;
            default:
                int flag = CommonWebViewActivity.DEFAULT_FLAG;
                Context requireContext = createGroupRecordingFragment.requireContext();
                requireContext.getClass();
                AbstractAppUtils.openWebView(requireContext, R.string.faq, createGroupRecordingFragment.getString(R.string.gr_faq_url));
                return;
        }
    }
}
