/*
 * Records one followed user in the following_users table as a numeric id plus an id tag, built
 * from a CheckFollowingItem or from the two values; apart from the table name it has the same
 * shape as FollowerUser.
 */
package com.elrinix.app.podcast.model;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.elrinix.app.podcast.model.json.CheckFollowingItem;

@Table(name = "following_users")
public class FollowingUser {
  @Id
  @NoAutoIncrement
  private int id;
  @SerializedName("id_tag")
  private String idTag;

  public FollowingUser(CheckFollowingItem item) {
    // Integer.parseInt throws NumberFormatException if the item's id is null, not a whole number,
    // or outside int range.
    id = Integer.parseInt(item.getId());
    idTag = item.getIdTag();
  }

  public FollowingUser(int aId, String aIdTag) {
    super();
    id = aId;
    idTag = aIdTag;
  }

  public FollowingUser() {
  }

  public int getId() {
    return id;
  }

  public String getIdTag() {
    return idTag;
  }

  public void setId(int aId) {
    id = aId;
  }

  public void setIdTag(String aIdTag) {
    idTag = aIdTag;
  }
}
