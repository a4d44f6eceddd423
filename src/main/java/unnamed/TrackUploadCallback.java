package unnamed;

/**
 * Progress of one group recording track's upload: the bytes it sent since the last report are
 * added to the view model's sentSize, and the percent of all tracks (totalFileSize) is posted to
 * its progress.
 */
public final class TrackUploadCallback implements FileUploader.Progress {
    public final SingleTrackUploadViewModel viewModel;
    public final int kind;
    private long reported;

    public TrackUploadCallback(SingleTrackUploadViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onProgress(long sent, long total) {
        viewModel.sentSize += sent - reported;
        reported = sent;
        if (viewModel.totalFileSize > 0) {
            viewModel.progress.postValue((int) (viewModel.sentSize * 100 / viewModel.totalFileSize));
        }
    }
}
