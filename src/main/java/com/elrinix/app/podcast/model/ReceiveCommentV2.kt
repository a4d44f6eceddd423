/*
 * Holds one received comment, with its reply and parent links and the podcast, episode or live
 * post it belongs to, as Gson fills it from the JSON keys named in the annotations. It is also
 * Parcelable: writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order, so any change to one list must be made in the other.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReceiveCommentV2(
        val id: String?,
        var content: String?,

        @SerializedName("user_id")
        val userId: Int?,

        @SerializedName("reply_user_id")
        val replyUserId: Int?,

        @SerializedName("reply_comment_id")
        val replyCommentId: String?,

        @SerializedName("reply_content")
        val replyContent: String?,

        @SerializedName("parent_user_id")
        val parentUserId: Int?,

        @SerializedName("parent_comment_id")
        val parentCommentId: String?,

        @SerializedName("parent_content")
        val parentContent: String?,

        @SerializedName("podcast_id")
        val podcastId: String?,

        @SerializedName("episode_id")
        val episodeId: String?,

        @SerializedName("live_channel_id")
        val liveChannelId: String?,

        @SerializedName("live_post_id")
        val livePostId: String?,

        @SerializedName("create_time")
        val createTime: Long?,

        @SerializedName("like_count")
        val likeCount: Int?,

        @SerializedName("object")
        val objectStr: String?,
        val rights: List<String>? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. For each nullable number it
     * first reads a flag int: 0 means null and no value follows, and any other value means the
     * next int or long is the value. For example, a stored 0 gives a null userId, while a stored 1
     * followed by 42 gives 42.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.createStringArrayList()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        // Parcel has no nullable int, so each nullable number is written as a flag (0 for null, 1
        // for present) followed by the value only when it is present; dropping a flag would shift
        // every later read.
        if (null == userId) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId!!)
        }
        if (null == replyUserId) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(replyUserId!!)
        }
        parcel.writeString(replyCommentId)
        parcel.writeString(replyContent)
        if (null == parentUserId) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentUserId!!)
        }
        parcel.writeString(parentCommentId)
        parcel.writeString(parentContent)
        parcel.writeString(podcastId)
        parcel.writeString(episodeId)
        parcel.writeString(liveChannelId)
        parcel.writeString(livePostId)
        // createTime is the only field written as a long, so the reader must use readLong for it
        // after the flag.
        if (null == createTime) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime!!)
        }
        if (null == likeCount) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(likeCount!!)
        }
        parcel.writeString(objectStr)
        // rights is the last entry and is read back with createStringArrayList.
        parcel.writeStringList(rights)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReceiveCommentV2> {
            override fun createFromParcel(parcel: Parcel): ReceiveCommentV2 {
                return ReceiveCommentV2(parcel)
            }

            override fun newArray(size: Int): Array<ReceiveCommentV2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
