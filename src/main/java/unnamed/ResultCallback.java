package unnamed;

/**
 * Progress of a publish upload, in PublishEpisodeService's form: state (1 uploading, 2 processing,
 * 3 done, 4 failed), bytes sent, file length, error message, created episode id, share url.
 */
public interface ResultCallback {
    void onProgress(int state, long progress, long fileLength, String errorMsg, String createdEpisodeId, String shareUrl);
}
