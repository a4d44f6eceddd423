package unnamed;

public final class ReportDispatcher implements ResultListener {
    public final DownloadTask task;

    public ReportDispatcher(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override // unnamed.ResultListener
    public final void onResult(ResultSlot resultSlot) {
        // Each result is handed off by enqueueing a new Logger2 that holds the task and the slot.
        resultSlot.value.enqueue(new Logger2(23, this.task, false, resultSlot));
    }
}
