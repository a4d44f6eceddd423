/*
 * Holds one podcast episode as a single record that Gson fills from JSON and xUtils stores in the
 * Episode table. Gson reads keys from @SerializedName, or from the field name where that is
 * absent, and xUtils takes columns from @Column. Besides the catalogue data, the same object
 * carries download bookkeeping (state, save path, progress and fileLength), which checkDownloaded
 * compares against the file on disk. It also holds a live HttpHandler that exists only in memory.
 * equals matches on id, while hashCode is derived from publishTime. The static helpers accept null
 * and answer false for it, so a lookup result can be passed straight in.
 */
package com.elrinix.app.podcast.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;
import com.lidroid.xutils.http.HttpHandler;

import java.io.File;

import unnamed.Logger2;
import unnamed.Logger4;

@Table(name = "Episode")
public class Episode {

  public static final String NULL_ID = "null_episode_id";

  @Id @NoAutoIncrement private String id;

  @SerializedName("id_tag")
  @Column(column = "id_tag")
  private String idTag;

  @Column(column = "title")
  private String title;

  @SerializedName("podcast_id")
  @Column(column = "podcast_id")
  private String podcastId;

  @SerializedName("podcast_id_tag")
  @Column(column = "podcast_id_tag")
  private String podcastIdTag;

  @SerializedName("media_url")
  @Column(column = "media_url")
  private String mediaUrl;

  @SerializedName("chapters_url")
  @Column(column = "chapters_url")
  private String chaptersUrl;

  /**
   * Read from the JSON key transcripts_url but stored in the column subtitle_url, so the two names
   * have to be changed separately.
   */
  @SerializedName("transcripts_url")
  @Column(column = "subtitle_url")
  private String subtitleUrl;

  @SerializedName("season_number")
  @Column(column = "season_number")
  private int seasonNum;

  @SerializedName("episode_number")
  @Column(column = "episode_number")
  private int episodeNum;

  @SerializedName("episode_type")
  @Column(column = "episode_type")
  private String episodeType;

  @Column(column = "explicit")
  private boolean explicit;

  @SerializedName("publish_time")
  @Column(column = "publish_time")
  private String publishTime;

  @Column(column = "duration")
  private String duration;

  @Column(column = "premium")
  private boolean premium;

  @Column(column = "content")
  private String content;

  @Column(column = "logo")
  private String logo;

  @SerializedName("large_logo")
  @Column(column = "large_logo")
  private String largeLogo;

  @SerializedName("is_like")
  @Column(column = "is_like")
  private int isLike;

  @SerializedName("liked_count")
  @Column(column = "liked_count")
  private int likedCount;

  @SerializedName("share_link")
  @Column(column = "share_link")
  private String shareLink;

  @SerializedName("is_played")
  @Column(column = "is_played")
  private boolean isPlayed;

  @SerializedName("play_timestamp")
  @Column(column = "play_timestamp")
  private long playTimestamp;

  @SerializedName("like_timestamp")
  @Column(column = "like_timestamp")
  private long likeTimestamp;

  @SerializedName("play_position")
  @Column(column = "play_position")
  private long playPosition;

  /**
   * The Java field is order, but the column is episode_order, with a column default of 0.
   */
  @Column(column = "episode_order", defaultValue = "0")
  private int order;

  @SerializedName("media_type")
  @Column(column = "media_type", defaultValue = "")
  private String mediaType;

  /**
   * Unlike the snake_case columns, this column is named notInOffset, and queries must use that
   * exact spelling.
   */
  @SerializedName("not_in_offset")
  @Column(column = "notInOffset")
  private boolean notInOffset;

  @SerializedName("player_url")
  @Column(column = "player_url")
  private String playerUrl;

  @SerializedName("comments_count")
  @Column(column = "comments_count", defaultValue = "0")
  private int commentsCount;

  @Transient private transient HttpHandler handler;

  /**
   * Download state is persisted and starts as NULL, so a freshly built or parsed episode fails
   * checkDownloaded until something sets SUCCESS.
   */
  @Column(column = "state")
  private HttpHandler.State state = HttpHandler.State.NULL;

  @Column(column = "fileName")
  private String fileName;

  @Column(column = "fileSavePath")
  private String fileSavePath;

  /**
   * Bytes received so far; checkDownloaded requires it to equal fileLength.
   */
  @Column(column = "progress", defaultValue = "0")
  private long progress;

  @Column(column = "fileLength")
  private long fileLength;

  @Column(column = "autoResume")
  private boolean autoResume;

  @Column(column = "autoRename")
  private boolean autoRename;

  @Column(column = "downloadAt")
  private int downloadAt;

  @Column(column = "sticky", defaultValue = "false")
  private boolean sticky;

  /**
   * This is an overload, not an override of equals(Object), so it runs only where the argument's
   * static type is Episode. It matches on id alone and throws NullPointerException when this
   * episode's own id is null.
   */
  public boolean equals(Episode aEpisode) {
    if (aEpisode == null) {
      return false;
    }
    return id.equals(aEpisode.getId());
  }

  public String getChaptersUrl() {
    return chaptersUrl;
  }

  public int getCommentsCount() {
    return commentsCount;
  }

  public String getContent() {
    return content;
  }

  public int getDownloadAt() {
    return downloadAt;
  }

  public String getDuration() {
    return duration;
  }

  public int getEpisodeNum() {
    return episodeNum;
  }

  public String getEpisodeType() {
    return episodeType;
  }

  public long getFileLength() {
    return fileLength;
  }

  public String getFileName() {
    return fileName;
  }

  public String getFileSavePath() {
    return fileSavePath;
  }

  public HttpHandler getHandler() {
    return handler;
  }

  public String getId() {
    return id;
  }

  public String getIdTag() {
    return idTag;
  }

  public int getIsLike() {
    return isLike;
  }

  public String getLargeLogo() {
    return largeLogo;
  }

  public long getLikeTimestamp() {
    return likeTimestamp;
  }

  public int getLikedCount() {
    return likedCount;
  }

  public String getLogo() {
    return logo;
  }

  /**
   * Parses the stored duration string: "1800" gives 1800, while null or a non-numeric value such
   * as "30:00" throws NumberFormatException.
   */
  public long getLongDuration() {
    return Long.parseLong(duration);
  }

  public String getMediaType() {
    return mediaType;
  }

  public String getMediaUrl() {
    return mediaUrl;
  }

  public int getOrder() {
    return order;
  }

  public long getPlayPosition() {
    return playPosition;
  }

  public long getPlayTimestamp() {
    return playTimestamp;
  }

  public String getPlayerUrl() {
    return playerUrl;
  }

  public String getPodcastId() {
    return podcastId;
  }

  public String getPodcastIdTag() {
    return podcastIdTag;
  }

  public long getProgress() {
    return progress;
  }

  public String getPublishTime() {
    return publishTime;
  }

  /** The older adapters' name for {@link #getPublishTime()}. */
  public String getPublish_time() {
    return publishTime;
  }

  /**
   * Returns the same stored value as getMediaUrl, unchanged.
   */
  public String getRawMediaUrl() {
    return mediaUrl;
  }

  public int getSeasonNum() {
    return seasonNum;
  }

  public String getShareLink() {
    return shareLink;
  }

  public HttpHandler.State getState() {
    return state;
  }

  public String getSubtitleUrl() {
    return subtitleUrl;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Returns 0 when publishTime is null and the string's hash when it is not numeric. The 64-bit value is
   * folded into 32 bits: 5 gives 5, and 4294967297 gives 4294967297 ^ 1 = 4294967296, which casts
   * to 0.
   */
  @Override
  public int hashCode() {
    try {
      // publishTime is parsed twice here. A null value also ends up in the catch, because
      // Long.parseLong(null) throws NumberFormatException. A time of 1500000000 has no bits above
      // 32, so it hashes to itself.
      return (int)
          (Long.parseLong(publishTime) ^ (Long.parseLong(publishTime) >>> 32));
    } catch (NumberFormatException e) {
      return publishTime == null ? 0 : publishTime.hashCode();
    }
  }

  public boolean isAutoRename() {
    return autoRename;
  }

  public boolean isAutoResume() {
    return autoResume;
  }

  public boolean isExplicit() {
    return explicit;
  }

  public boolean isNotInOffset() {
    return notInOffset;
  }

  public boolean isPremium() {
    return premium;
  }

  public boolean isSticky() {
    return sticky;
  }

  /**
   * Getter for isPlayed; the matching setter is setPlayed.
   */
  public boolean is_played() {
    return isPlayed;
  }

  public void setAutoRename(boolean autoRename) {
    this.autoRename = autoRename;
  }

  public void setAutoResume(boolean autoResume) {
    this.autoResume = autoResume;
  }

  public void setChaptersUrl(String chaptersUrl) {
    this.chaptersUrl = chaptersUrl;
  }

  public void setCommentsCount(int commentsCount) {
    this.commentsCount = commentsCount;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setDownloadAt(int downloadAt) {
    this.downloadAt = downloadAt;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  public void setEpisodeNum(int episodeNum) {
    this.episodeNum = episodeNum;
  }

  public void setEpisodeType(String episodeType) {
    this.episodeType = episodeType;
  }

  public void setExplicit(boolean explicit) {
    this.explicit = explicit;
  }

  public void setFileLength(long fileLength) {
    this.fileLength = fileLength;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFileSavePath(String fileSavePath) {
    this.fileSavePath = fileSavePath;
  }

  public void setHandler(HttpHandler handler) {
    this.handler = handler;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setIdTag(String idTag) {
    this.idTag = idTag;
  }

  public void setIsLike(int isLike) {
    this.isLike = isLike;
  }

  public void setLargeLogo(String largeLogo) {
    this.largeLogo = largeLogo;
  }

  public void setLikeTimestamp(long likeTimestamp) {
    this.likeTimestamp = likeTimestamp;
  }

  public void setLikedCount(int likedCount) {
    this.likedCount = likedCount;
  }

  public void setLogo(String logo) {
    this.logo = logo;
  }

  public void setMediaType(String mediaType) {
    this.mediaType = mediaType;
  }

  public void setMediaUrl(String mediaUrl) {
    this.mediaUrl = mediaUrl;
  }

  public void setNotInOffset(boolean notInOffset) {
    this.notInOffset = notInOffset;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  public void setPlayPosition(long playPosition) {
    this.playPosition = playPosition;
  }

  public void setPlayTimestamp(long playTimestamp) {
    this.playTimestamp = playTimestamp;
  }

  public void setPlayed(boolean isPlayed) {
    this.isPlayed = isPlayed;
  }

  public void setPlayerUrl(String playerUrl) {
    this.playerUrl = playerUrl;
  }

  public void setPodcastId(String podcastId) {
    this.podcastId = podcastId;
  }

  public void setPodcastIdTag(String podcastIdTag) {
    this.podcastIdTag = podcastIdTag;
  }

  public void setPremium(boolean premium) {
    this.premium = premium;
  }

  public void setProgress(long progress) {
    this.progress = progress;
  }

  public void setPublishTime(String publishTime) {
    this.publishTime = publishTime;
  }

  public void setSeasonNum(int seasonNum) {
    this.seasonNum = seasonNum;
  }

  public void setShareLink(String shareLink) {
    this.shareLink = shareLink;
  }

  public void setState(HttpHandler.State state) {
    this.state = state;
  }

  public void setSticky(boolean sticky) {
    this.sticky = sticky;
  }

  public void setSubtitleUrl(String subtitleUrl) {
    this.subtitleUrl = subtitleUrl;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String toString() {
    // Includes the handler's own toString and the full content, so the result can be long. Unlike
    // the other booleans, explicit is wrapped in quotes, and playerUrl is not printed.
    return "Episode{"
        + "id='"
        + id
        + '\''
        + ", id_tag='"
        + idTag
        + '\''
        + ", title='"
        + title
        + '\''
        + ", podcast_id='"
        + podcastId
        + '\''
        + ", podcast_id_tag='"
        + podcastIdTag
        + '\''
        + ", media_url='"
        + mediaUrl
        + '\''
        + ", publish_time='"
        + publishTime
        + '\''
        + ", duration='"
        + duration
        + '\''
        + ", premium="
        + premium
        + ", content='"
        + content
        + '\''
        + ", logo='"
        + logo
        + '\''
        + ", large_logo='"
        + largeLogo
        + '\''
        + ", is_like="
        + isLike
        + ", liked_count="
        + likedCount
        + ", share_link='"
        + shareLink
        + '\''
        + ", is_played="
        + isPlayed
        + ", play_timestamp="
        + playTimestamp
        + ", like_timestamp="
        + likeTimestamp
        + ", play_position="
        + playPosition
        + ", order="
        + order
        + ", media_type='"
        + mediaType
        + '\''
        + ", comments_count="
        + commentsCount
        + ", sticky="
        + sticky
        + ", handler="
        + handler
        + ", state="
        + state
        + ", fileName='"
        + fileName
        + '\''
        + ", fileSavePath='"
        + fileSavePath
        + '\''
        + ", progress="
        + progress
        + ", fileLength="
        + fileLength
        + ", autoResume="
        + autoResume
        + ", autoRename="
        + autoRename
        + ", downloadAt="
        + downloadAt
        + ", notInOffset="
        + notInOffset
        + ", subtitleUrl='"
        + subtitleUrl
        + '\''
        + ", seasonNum="
        + seasonNum
        + ", episodeNum="
        + episodeNum
        + ", episodeType='"
        + episodeType
        + '\''
        + ", explicit='"
        + explicit
        + '\''
        + ", chaptersUrl ='"
        + chaptersUrl
        + '\''
        + '}';
  }

  /**
   * Maps the episode_type strings to constants, and each constant keeps its lowercase value for
   * value().
   */
  public enum Type {
    FULL("full"),
    TRAILER("trailer"),
    BONUS("bonus");

    private final String name;

    private Type(String s) {
      name = s;
    }

    /**
     * The match is case-sensitive: only exactly "trailer" or "bonus" select those constants.
     * Anything else, including null, "Trailer" or an unknown type, falls back to FULL.
     */
    public static Type nameOf(String aName) {
      return "trailer".equals(aName)
          ? TRAILER
          : "bonus".equals(aName) ? BONUS : FULL;
    }

    public String getDisplayName() {
      // Capitalises the first letter of the stored value, so "bonus" becomes "Bonus"; toUpperCase
      // uses the default locale.
      return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    public String value() {
      return name;
    }
  }

  /**
   * All checks must pass: state SUCCESS with progress equal to fileLength, a non-empty save path,
   * and a file at that path whose length equals fileLength. For example, with fileLength 1000 and
   * progress 1000, a 1000-byte file gives true. A 999-byte or missing file is logged under the DL
   * tag and gives false.
   */
  public static boolean checkDownloaded(Episode aDownloadsEpisode) {
    // Null returns here, before the logging branch, so nothing is logged for it.
    if (null == aDownloadsEpisode) {
      return false;
    }
    boolean isDownloaded = false;
    if (aDownloadsEpisode.state == HttpHandler.State.SUCCESS
        && aDownloadsEpisode.progress == aDownloadsEpisode.fileLength) {
      isDownloaded = !TextUtils.isEmpty(aDownloadsEpisode.getFileSavePath());
      if (isDownloaded) {
        File file = new File(aDownloadsEpisode.getFileSavePath());
        isDownloaded =
            file.exists() && file.length() == aDownloadsEpisode.fileLength;
      }
    }
    if (!isDownloaded) {
      Logger2 logger = Logger4.logger;
      logger.tag("DL");
      logger.log(null, "find one downloads lost: %s", aDownloadsEpisode);
      return false;
    }
    return true;
  }

  /**
   * Requires only a non-empty media URL and never looks at the downloaded file, so an episode can
   * pass this check and still fail checkDownloaded.
   */
  public static boolean checkPlayable(Episode aDownloadsEpisode) {
    if (null == aDownloadsEpisode
       || TextUtils.isEmpty(aDownloadsEpisode.getMediaUrl())) {
      Logger4.log("find one episode which is not playable: %s", aDownloadsEpisode);
      return false;
    }
    return true;
  }

  /**
   * An episode counts as complete when its share link is non-empty; no other field is checked.
   */
  public static boolean complete(Episode aEpisode) {
    return aEpisode != null
        && !TextUtils.isEmpty(aEpisode.getShareLink());
  }
}
