/*
 * Parcelable comment holding its author profile, creation time in seconds, like count, text, an
 * optional parent comment and an object string. The parent is itself a Comment, so a reply chain
 * is packed and unpacked recursively. writeToParcel and the Parcel constructor must handle the
 * fields in the same order, and CREATOR rebuilds instances through that constructor. The
 * three-argument constructor builds a comment on the device with a fresh timestamp and an empty
 * profile.
 */
package com.elrinix.app.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Comment implements Parcelable {

    private String id;
    private UserProfile user_profile;
    private int create_time;
    private int like_count;
    private String content;
    private Comment parent_comment;
    private String object;


    /**
     * Reads id, profile, create_time, like_count, content, parent and object in exactly the order
     * writeToParcel writes them; changing the order on one side only would read values into the
     * wrong fields.
     */
    public Comment(Parcel in) {
        id = in.readString();
        user_profile = in.readParcelable(UserProfile.class.getClassLoader());
        create_time = in.readInt();
        like_count = in.readInt();
        content = in.readString();
        // The parent is read back with Comment's class loader, which recurses through the whole
        // parent chain; a null parent written by writeParcelable comes back as null.
        parent_comment = in.readParcelable(Comment.class.getClassLoader());
        object = in.readString();
    }

    public Comment() {

    }

    /**
     * The first argument becomes this comment's own id. The like count starts at -1 rather than 0.
     * The time is taken in whole seconds, for example 12,345,678 ms becomes 12,345.
     */
    public Comment(String parent_comment_id, String content, Comment parentComment) {
        this.id = parent_comment_id;
        this.content = content;
        this.parent_comment = parentComment;
        this.like_count = -1;
        this.create_time = (int) (System.currentTimeMillis() / 1000);
        this.user_profile = new UserProfile();
    }

    public String getContent() {
        return content;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public int getLike_count() {
        return like_count;
    }

    public String getObject() {
        return object;
    }

    public Comment getParent_comment() {
        return parent_comment;
    }

    public UserProfile getUser_profile() {
        return user_profile;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setParent_comment(Comment parent_comment) {
        this.parent_comment = parent_comment;
    }

    public void setUser_profile(UserProfile user_profile) {
        this.user_profile = user_profile;
    }

    @Override
    public String toString() {
        return "Comment{" +
            "id='" + id + '\'' +
            ", user_profile=" + user_profile +
            ", create_time=" + create_time +
            ", like_count=" + like_count +
            ", content='" + content + '\'' +
            ", parent_comment=" + parent_comment +
            ", object='" + object + '\'' +
            '}';
    }

    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(user_profile, flags);
        dest.writeInt(create_time);
        dest.writeInt(like_count);
        dest.writeString(content);
        dest.writeParcelable(parent_comment, flags);
        dest.writeString(object);
    }
}
