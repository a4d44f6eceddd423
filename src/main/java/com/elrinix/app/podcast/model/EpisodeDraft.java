/*
 * Extends Episode with the fields of a draft being prepared for publishing, stored in its own
 * EpisodeDraft table alongside every inherited column. Flag timestamps are persisted as one
 * serialized string and kept in memory as a list that is built lazily from that string.
 * setFlagTimestampList and addOneTimestamp rewrite the string from the list so the two stay in
 * step.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils5;

@Table(name = "EpisodeDraft")
public class EpisodeDraft extends Episode {
  /**
   * Values for publishState: SAVED is -1, and NULL is 0, which is also the field's starting value.
   */
  public static final int PUBLISH_STATE_NULL = 0;
  public static final int PUBLISH_STATE_SAVED = -1;
  public static final int PUBLISH_STATE_LOADING = 1;
  public static final int PUBLISH_STATE_CREATING = 2;
  public static final int PUBLISH_STATE_SUCCESS = 3;
  public static final int PUBLISH_STATE_FAILED = 4;
  /**
   * The column is spelled mediaze, and queries must use it as spelled.
   */
  @Column(column = "mediaze")
  private long mediaSize;
  @Column(column = "logoSize")
  private long logoSize;
  @Column(column = "publishState")
  private int publishState = 0;
  @Column(column = "flagTimestamp")
  private String flagTimestamp;

  @Transient
  private List<Long> flagTimestampList;

  @Transient
  private boolean isDraftChecked;
  @Transient
  private boolean isPlaying;

  public EpisodeDraft() {
  }

  /**
   * Uses the one path as both media URL and save path, and sets duration to "0" so getLongDuration
   * returns 0 instead of throwing.
   */
  public EpisodeDraft(String id, String mediaUrl) {
    super();
    setId(id);
    setMediaUrl(mediaUrl);
    setFileSavePath(mediaUrl);
    setDuration("0");
  }

  public EpisodeDraft(IntroOutroMusic music) {
    // id and publishTime both come from the clock, publishTime in whole seconds (12345678 ms gives
    // "12345"). Two drafts created in the same millisecond get the same id. shareLink receives the
    // music id, so Episode.complete is true whenever that id is non-empty.
    setId(System.currentTimeMillis() + "");
    setMediaSize(music.getFileLength());
    setFileLength(music.getFileLength());
    setFileSavePath(music.getPath());
    setMediaUrl(music.getPath());
    setDuration(music.getDuration());
    setTitle(music.getName());
    setPublishTime(System.currentTimeMillis() / 1000 + "");
    setShareLink(music.getId());
  }


  /**
   * Adds to the cached list and rewrites flagTimestamp from it.
   */
  public void addOneTimestamp(long aTs) {
    List<Long> list = getFlagTimestampList();
    // The list can still be null if the stored string parses to null, so a fresh list is created
    // and stored.
    if (list == null) {
      list = new ArrayList<>();
      setFlagTimestampList(list);
    }
    list.add(Long.valueOf(aTs));
    // Setting the same list again is what rewrites flagTimestamp; list.add alone would change only
    // the cached list.
    setFlagTimestampList(list);
  }

  public boolean editable() {
    // False only for a commentsCount of -1 or -2; 0 and every positive count give true.
    return getCommentsCount() != -1 && getCommentsCount() != -2;
  }

  public String getFlagTimestamp() {
    return flagTimestamp;
  }

  @SuppressWarnings("unchecked")
  public List<Long> getFlagTimestampList() {
    // Parses flagTimestamp only on the first call and returns the cached list after that; with no
    // stored string it starts an empty list.
    if (flagTimestampList == null) {
      if (flagTimestamp != null) {
        flagTimestampList = (List<Long>) AppUtils5.fromJson(flagTimestamp,
            new TypeToken<List<Long>>() {
            }.getType());
      } else {
        flagTimestampList = new ArrayList<>();
      }
    }
    return flagTimestampList;
  }

  public long getLogoSize() {
    return logoSize;
  }

  public long getMediaSize() {
    return mediaSize;
  }

  public int getPublishState() {
    return publishState;
  }

  public boolean isDraftChecked() {
    return isDraftChecked;
  }

  public boolean isPlaying() {
    return isPlaying;
  }

  public void setDraftChecked(boolean draftChecked) {
    isDraftChecked = draftChecked;
  }

  /**
   * Changes only the string: a list already cached by getFlagTimestampList is not rebuilt, so the
   * new value shows in the list only if the list had not yet been read.
   */
  public void setFlagTimestamp(String aFlagTimestamp) {
    flagTimestamp = aFlagTimestamp;
  }

  public void setFlagTimestampList(List<Long> list) {
    flagTimestampList = list;
    flagTimestamp = AppUtils5.toJson(list);
  }

  public void setLogoSize(long aLogoSize) {
    logoSize = aLogoSize;
  }

  public void setMediaSize(long aMediaSize) {
    mediaSize = aMediaSize;
  }

  public void setPlaying(boolean playing) {
    isPlaying = playing;
  }

  public void setPublishState(int aPublishState) {
    publishState = aPublishState;
  }

  @Override
  public String toString() {
    return super.toString() + ", EpisodeDraft{mediaSize=" + mediaSize
        + ", logoSize=" + logoSize + ", publishState=" + publishState
        + ", isDraftChecked=" + isDraftChecked + ", isPlaying=" + isPlaying
        + ", flagTimestamp=" + flagTimestamp + '}';
  }
}
