package unnamed;

/** Posted by MusicDownloader while an intro/outro downloads: its size, bytes so far and state. */
public final class ProgressReport {
    public long fileLength;
    public long progress;
    public String musicId;
    public int downloadState;

    @Override
    public String toString() {
        return "ProgressReport(musicId=" + musicId + ", downloadState=" + downloadState + ", progress=" + progress + "/" + fileLength + ")";
    }
}
