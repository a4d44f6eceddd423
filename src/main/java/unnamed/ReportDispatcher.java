package unnamed;

public final class ReportDispatcher implements ResultListener {
    public final DownloadTask task;

    public ReportDispatcher(DownloadTask downloadTask) {
        this.task = downloadTask;
    }

    @Override // unnamed.ResultListener
    public final void onResult(ResultSlot resultSlot) {
        // Each result is handed off by enqueueing a new LibraryRoleHolder that holds the task and the slot.
        resultSlot.value.enqueue(new LibraryRoleHolder(23, this.task, false, resultSlot));
    }
}
