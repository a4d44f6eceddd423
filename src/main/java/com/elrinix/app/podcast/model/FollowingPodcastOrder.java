/*
 * Holds the position of one followed podcast and its fcmTopicSubscribed flag, stored in the
 * FollowingPodcastOrder table keyed by the podcast id. The Podcast constructor copies only id and
 * idTag. orderBy therefore stays at 0 and fcmTopicSubscribed stays false until their setters are
 * called.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "FollowingPodcastOrder") public class
FollowingPodcastOrder {
  @Id @NoAutoIncrement private String id;
  private String idTag;
  private int orderBy;
  private boolean fcmTopicSubscribed;

  public FollowingPodcastOrder(Podcast aPodcast) {
    setId(aPodcast.getId());
    setIdTag(aPodcast.getIdTag());
  }

  public FollowingPodcastOrder() {
  }

  public String getId() {
    return id;
  }

  public String getIdTag() {
    return idTag;
  }

  public int getOrderBy() {
    return orderBy;
  }

  public boolean isFcmTopicSubscribed() {
    return fcmTopicSubscribed;
  }

  public void setFcmTopicSubscribed(boolean aFcmTopicSubscribed) {
    fcmTopicSubscribed = aFcmTopicSubscribed;
  }

  public void setId(String aId) {
    id = aId;
  }

  public void setIdTag(String aIdTag) {
    idTag = aIdTag;
  }

  public void setOrderBy(int aOrderBy) {
    orderBy = aOrderBy;
  }

  @Override
  public String toString() {
    // orderBy is printed under the label order.
    return "FollowingPodcastOrder{"
        + "id='"
        + id
        + '\''
        + ", idTag='"
        + idTag
        + '\''
        + ", fcmTopicSubscribed="
        + fcmTopicSubscribed
        + ", order="
        + orderBy
        + '}';
  }
}
