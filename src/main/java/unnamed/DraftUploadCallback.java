package unnamed;

import kotlin.jvm.internal.Ref;

/**
 * Progress of an AI episode draft's upload: the bytes sent are kept in uploaded and the percent of
 * the draft's size (fileSize) goes to the view model's upload progress (retryCount).
 */
public final class DraftUploadCallback implements FileUploader.Progress {
    public final PlaybackViewModel viewModel;
    public final Ref.LongRef uploaded;
    public final int kind;
    public final Ref.LongRef fileSize;

    public DraftUploadCallback(PlaybackViewModel viewModel, Ref.LongRef uploaded, int kind, Ref.LongRef fileSize) {
        this.viewModel = viewModel;
        this.uploaded = uploaded;
        this.kind = kind;
        this.fileSize = fileSize;
    }

    @Override
    public void onProgress(long sent, long total) {
        uploaded.element = sent;
        long size = fileSize.element > 0 ? fileSize.element : total;
        if (size > 0) {
            viewModel.retryCount.setValue((int) (sent * 100 / size));
        }
    }
}
