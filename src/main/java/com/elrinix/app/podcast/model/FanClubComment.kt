/*
 * Holds one comment as parsed by Gson from the JSON keys in its annotations, and carries it across
 * Android components as a Parcel. writeToParcel writes the fields in a fixed order and
 * createFromParcel reads them back in that same order, so any field change must be made in both
 * places. The optional child comments are preceded by an int flag, 1 followed by their own parcel
 * data or 0 alone, and the sticky boolean travels as an int.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FanClubComment(
    val id: String,
    @SerializedName("content") var content: String? = "",
    @SerializedName("user_id") var userId: String? = "",
    @SerializedName("child_comments") var childComments: FanClubChildCommentResult? = null,
    @SerializedName("like_count") var likeCount: Int = 0,
    @SerializedName("sticky") var sticky: Boolean = false,
    @SerializedName("live_post_id")var livePostId: String = "",
    @SerializedName("reply_user_id")var replyUserId: String? = null,
    @SerializedName("create_time")var createTime:Int = 0,
    @SerializedName("object")var objectType:String? = "") : Parcelable {

    companion object CREATOR : Parcelable.Creator<FanClubComment> {
        override fun createFromParcel(parcel: Parcel): FanClubComment {
            // Reads back in the writeToParcel order: three strings, a child-comment flag with
            // optional data, like count, sticky as an int, then three strings and an int. The !!
            // on id and livePostId matches their non-null declared types.
            return FanClubComment(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else FanClubChildCommentResult.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0 ,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FanClubComment?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every field gets a slot, including nulls, so the reader never has to guess which fields are
     * present.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(content)
        dest.writeString(userId)
        // presence flag precedes the optional child comments
        childComments?.run {
            dest.writeInt(1)
            writeToParcel(dest,flags)
        }?:dest.writeInt(0)
        dest.writeInt(likeCount)
        // Written as 1 or 0 and read back as any nonzero meaning true.
        dest.writeInt(if(sticky) 1 else 0)
        dest.writeString(livePostId)
        dest.writeString(replyUserId)
        dest.writeInt(createTime)
        dest.writeString(objectType)
    }

}
