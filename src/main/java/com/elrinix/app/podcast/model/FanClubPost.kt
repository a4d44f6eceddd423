/*
 * Models a fan club post that Gson fills from JSON and that can pass between Android components as
 * a Parcelable. The Creator rebuilds a post by reading fields in exactly the order writeToParcel
 * writes them, so the two must change together.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FanClubPost(
    var id: String? = null,
    @SerializedName("channel_id")
    var channelId: String? = null,
    var title: String? = null,
    var image: String? = null,
    var content: String? = null,
    var type: String? = null,
    @SerializedName("live_task")
    var liveTask: LiveTask? = null,
    @SerializedName("publish_timestamp")
    var pubTs: Long = 0L,
    @SerializedName("user_profile")
    var ownerProfile: UserProfile? = null,
    @SerializedName("liked_count")
    var likeCount: Int = 0,
    @SerializedName("comments_count")
    var commentCount: Int = 0,
    @SerializedName("object")
    var objType: String? = ""
) : Parcelable {
    companion object {
        /**
         * These are the known values of type, but nothing in this class checks type against them.
         */
        const val TYPE_NORMAL = "normal"
        const val TYPE_LIVE_CARD = "live_card"

        @JvmField
        val CREATOR: Parcelable.Creator<FanClubPost> = Creator()
    }

    class Creator : Parcelable.Creator<FanClubPost> {
        /**
         * The arguments are positional, so each read lines up with one constructor parameter and
         * one write below. Adding or reordering a field in only one place shifts every later
         * value.
         */
        override fun createFromParcel(parcel: Parcel) = FanClubPost(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(FanClubPost::class.java.classLoader),
            parcel.readLong(),
            parcel.readParcelable(FanClubPost::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<FanClubPost?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    /**
     * Nullable strings and parcelables are written as they are, while pubTs, likeCount and
     * commentCount are primitives with 0 defaults, so they always have a value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
            writeString(channelId)
            writeString(title)
            writeString(image)
            writeString(content)
            writeString(type)
            writeParcelable(liveTask, flags)
            writeLong(pubTs)
            writeParcelable(ownerProfile, flags)
            writeInt(likeCount)
            writeInt(commentCount)
            writeString(objType)
        }
    }
}
