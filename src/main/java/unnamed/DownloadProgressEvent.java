package unnamed;

/**
 * Posted on the event bus as an episode download moves on: its podcast and episode, the state
 * code (HttpHandler.State.value()), the bytes done and the file length.
 */
public final class DownloadProgressEvent {
    public String podcastId;
    public String episodeId;
    public int state;
    public long progress;
    public long fileLength;

    public String getPodcastId() {
        return podcastId;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public int getState() {
        return state;
    }

    public long getProgress() {
        return progress;
    }

    public long getFileLength() {
        return fileLength;
    }

    @Override
    public String toString() {
        return "DownloadProgressEvent{episodeId=" + episodeId + ", state=" + state + ", progress=" + progress + ", fileLength=" + fileLength + "}";
    }
}
