/*
 * View model for a report screen that exposes success, error and message LiveData plus the loading
 * state from ViewModelBase. Each action launches its work through TaskUtils.launchCoroutineDefault
 * in viewModelScope, so pending work is cancelled when the view model is cleared. Options are
 * fetched with ViolationOptionLoader kind 0, and reports go out through that loader with kind 1 or
 * through PdcViolationReporter.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

public final class ReportViewModel extends ViewModelBase {
    public final MutableLiveData successEvents;
    public final MutableLiveData errorEvents;
    public final MutableLiveData messageEvents;
    public final CallInController eventBuffer;

    public ReportViewModel(String reportWhat) {
        this.eventBuffer = new CallInController(15);
        this.successEvents = new MutableLiveData();
        this.errorEvents = new MutableLiveData();
        this.messageEvents = new MutableLiveData();
        // Loading starts as false before any work is launched.
        getLoadingState().setValue(Boolean.FALSE);
        // String.concat throws NullPointerException on a null argument, so reportWhat must not be
        // null.
        Logger4.debug("report what is: ".concat(reportWhat));
    }

    /**
     * reportType, sourceId and reportText only go into the log line. The launched
     * ViolationOptionLoader receives just the view model and kind 1.
     */
    public static void submitReport(ReportViewModel viewModel, String reportType, String sourceId, String reportText) {
        StringBuilder sb = new StringBuilder("submit report: ");
        StringFormatter2.appendJoined(sb, reportType, ", ", "", ", ");
        Logger4.debug(StringFormatter2.format(sb, sourceId, ", ", reportText));

        TaskUtils.launchCoroutineDefault(
                ViewModelKt.getViewModelScope(viewModel),
                null, null,
                new ViolationOptionLoader(viewModel, 1),
                3);
    }

    public final MutableLiveData getMessageEvents() {
        return this.messageEvents;
    }

    public final MutableLiveData getSuccessEvents() {

        return this.successEvents;
    }

    public final MutableLiveData getErrorEvents() {

        return this.errorEvents;
    }

    public final void fetchOptions() {

        TaskUtils.launchCoroutineDefault(
                ViewModelKt.getViewModelScope(this),
                null, null,
                new ViolationOptionLoader(this, 0),
                3);
    }

    public final void setReportWhat(String reportWhat) {

        // The constructor only logs reportWhat, while this method passes it to the launched
        // BackgroundTaskCoroutine2 with kind 17.
        TaskUtils.launchCoroutineDefault(
                ViewModelKt.getViewModelScope(this),
                null, null,
                new BackgroundTaskCoroutine2(this, reportWhat, null, 17),
                3);
    }

    public final void submitDetailedReport(String refZtype, String onDemand, String refId, String reason, String reportType, String current, String contentKind) {
        StringBuilder sb = new StringBuilder("submit report: ");
        // StringBuilder.append writes a null refZtype or onDemand as the text null, so these two
        // fields cannot break the log line.
        sb.append(refZtype);
        sb.append(", ");
        sb.append(onDemand);
        StringFormatter2.appendJoined(sb, ", ", refId, ", ", reason);
        StringFormatter2.appendJoined(sb, ", ", reportType, ", ", current);
        Logger4.debug(StringFormatter2.appendAll(sb, ", ", contentKind));

        // All seven report fields go to PdcViolationReporter as given; the trailing null is passed
        // unchanged.
        TaskUtils.launchCoroutineDefault(
                ViewModelKt.getViewModelScope(this),
                null, null,
                new PdcViolationReporter(this, refZtype, onDemand, refId, reason, reportType, current, contentKind, null),
                3);
    }
}
