package unnamed;

/**
 * A background track's download state at the time it was posted: 0 not downloaded, 1 in
 * progress, 2 complete; progress and fileLength in bytes.
 */
public final class BgMusicDownloadEvent {
    public String musicId;
    public int state;
    public long progress;
    public long fileLength;

    @Override
    public String toString() {
        return "BgMusicDownloadEvent{musicId=" + musicId + ", state=" + state + ", progress=" + progress
                + ", fileLength=" + fileLength + "}";
    }
}
