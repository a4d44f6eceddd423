/*
 * Stores one podcast's feed value in the Feed table, keyed by the podcast id and carrying its id
 * tag. Feed(Podcast) copies those three values, and data1 is filled only through its setter.
 */
package com.elrinix.app.podcast.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "Feed")
public class Feed {
  @Id
  @NoAutoIncrement
  private String id;
  @Column(column = "podcast_id_tag")
  private String podcast_id_tag;
  @Column(column = "feed")
  private String feed;
  @Column(column = "data1")
  private String data1;

  public Feed(Podcast aPodcast) {
    super();
    setId(aPodcast.getId());
    setFeed(aPodcast.getFeed());
    setPodcast_id_tag(aPodcast.getIdTag());
  }

  public Feed() {
  }

  public String getData1() {
    return data1;
  }

  public String getFeed() {
    return feed;
  }

  public String getId() {
    return id;
  }

  public String getPodcast_id_tag() {
    return podcast_id_tag;
  }

  public void setData1(String data1) {
    this.data1 = data1;
  }

  public void setFeed(String feed) {
    this.feed = feed;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setPodcast_id_tag(String podcast_id_tag) {
    this.podcast_id_tag = podcast_id_tag;
  }
}
