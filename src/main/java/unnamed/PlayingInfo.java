/*
 * Value object for one played item: episode id, tag, session, title, media URL, ad type, and
 * mutable duration and progress. equals and hashCode cover the same eight fields, so equal objects
 * hash alike, and copy builds a new instance with the same values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlayingInfo {

    public final String epiId;
    public final String idTag;
    public final String sessionId;
    public final String title;
    public long duration;
    public long progress;
    public final String adType;
    public final String mediaUrl;

    public PlayingInfo(String epiId, String idTag, String sessionId,
                       String title, long duration, long progress,
                       String adType, String mediaUrl) {
        this.epiId = epiId;
        this.idTag = idTag;
        this.sessionId = sessionId;
        this.title = title;
        this.duration = duration;
        this.progress = progress;
        this.adType = adType;
        this.mediaUrl = mediaUrl;
    }

    /**
     * Strings are shared as references while duration and progress are copied as values, so later
     * changes to one instance's duration or progress don't reach the other.
     */
    public static PlayingInfo copy(PlayingInfo playingInfo) {
        String epiId = playingInfo.epiId;
        String idTag = playingInfo.idTag;
        String sessionId = playingInfo.sessionId;
        String title = playingInfo.title;
        long duration = playingInfo.duration;
        long progress = playingInfo.progress;
        String adType = playingInfo.adType;
        String mediaUrl = playingInfo.mediaUrl;
        return new PlayingInfo(epiId, idTag, sessionId, title, duration
                , progress, adType, mediaUrl);
    }

    public String getEpiId() {
        return epiId;
    }

    public String getTitle() {
        return title;
    }

    public long getDuration() {
        return duration;
    }

    /**
     * duration and progress feed hashCode and equals, so changing them on an instance stored in a
     * hash-based collection leaves it filed under its old hash.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void resetProgress() {
        this.progress = 0;
    }

    public long getProgress() {
        return progress;
    }

    public String getAdType() {
        return adType;
    }

    @Override
    public String toString() {
        // iconUrl is printed as a fixed null because the class keeps no such field.
        return "PlayingInfo(epiId=" + epiId + ", idTag=" + idTag +
                ", sessionId=" + sessionId + ", title=" + title + ", duration=" + duration +
                ", progress=" + progress + ", adType=" + adType + ", mediaUrl=" + mediaUrl +
                ", iconUrl=null)";
    }

    @Override
    public int hashCode() {
        // epiId, idTag and mediaUrl are hashed without a null check, so they must be non-null
        // here, while the other strings contribute 0 when null.
        int result = epiId.hashCode();
        result = result * 31 + idTag.hashCode();
        result = result * 31 + (sessionId == null ? 0 : sessionId.hashCode());
        result = result * 31 + (title == null ? 0 : title.hashCode());
        result = result * 31 + Long.hashCode(duration);
        result = result * 31 + Long.hashCode(progress);
        result = result * 31 + (adType == null ? 0 : adType.hashCode());
        result = result * 31 + mediaUrl.hashCode();
        // iconUrl is always null and adds nothing but the last multiplication
        result = result * 31;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        boolean flag;
        if (this != o) {
            label72: {
                if (o instanceof PlayingInfo) {
                    PlayingInfo other = (PlayingInfo)o;
                    // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals, so
                    // a null title matches only another null title.
                    if (Intrinsics.areEqual(this.epiId, other.epiId) && Intrinsics.areEqual(this.idTag, other.idTag) && Intrinsics.areEqual(this.sessionId, other.sessionId) && Intrinsics.areEqual(this.title, other.title) && this.duration == other.duration && this.progress == other.progress && Intrinsics.areEqual(this.adType, other.adType) && Intrinsics.areEqual(this.mediaUrl, other.mediaUrl)) {
                        break label72;
                    }
                }

                flag = false;
                return flag;
            }
        }

        flag = true;
        return flag;
    }
}
