/*
 * Holds one page of comments with its paging fields, profile and post lookup maps keyed by string,
 * and a list of right names. The Parcel layout is offset, limit and hasMore, then for each
 * nullable map or list an int flag, 0 meaning null, otherwise a size and that many entries, and
 * finally the rights array. For example, a page with no profile map, one post entry whose value is
 * null and an empty comment list writes 0, then 1, 1, key, 0, then 1, 0, then the rights.
 * createFromParcel reads this back in the same order.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class FanClubCommentPage(
    var offset: Int = 0,
    var limit: Int = 20,
    @SerializedName("has_more") var hasMore: Boolean = false,
    @SerializedName("user_profile_map") var userProfileMap: Map<String, UserProfile>? = null,
    @SerializedName("live_post_map") var livePostMap: Map<String, FanClubPost?>? = null,
    var comments: List<FanClubComment>? = null,
    var rights: Array<String>? = null
) : CommonBean(), Parcelable {

    companion object CREATOR : Parcelable.Creator<FanClubCommentPage> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): FanClubCommentPage {

            val offset = parcel.readInt()
            val limit = parcel.readInt()
            val hasMore = parcel.readInt() != 0
            // Built with nullable keys and values because readString and readParcelable can return
            // null, and cast to the declared map types at the end, which is why unchecked casts
            // are suppressed.
            val userProfileMap = if ((0 ==parcel.readInt())) null else mutableMapOf<String?, UserProfile?>()
            userProfileMap?.let {
                val size = parcel.readInt()
                (0 until size).forEach {
                    // readParcelable reads the class name that writeParcelable stored, and uses
                    // this class's loader to find UserProfile.
                    userProfileMap[parcel.readString()] = parcel.readParcelable<UserProfile>(FanClubCommentPage::class.java.classLoader)
                }
            }
            val livePostMap = if ((0 ==parcel.readInt())) null else mutableMapOf<String?, FanClubPost?>()
            livePostMap?.let {
                val size = parcel.readInt()
                (0 until size).forEach {
                    // Each post value has its own presence flag, matching the per-entry flag
                    // written in writeToParcel.
                    livePostMap[parcel.readString()] = if(0 == parcel.readInt()) null else FanClubPost.CREATOR.createFromParcel(parcel)
                }
            }
            val comments = if ((0 ==parcel.readInt())) null else mutableListOf<FanClubComment>()
            comments?.let {
                val size = parcel.readInt()
                (0 until size).forEach {
                   // List entries carry no per-item flag because writeToParcel writes each
                   // non-null comment directly.
                   comments.add(FanClubComment.createFromParcel(parcel))
                }
            }
            // writeStringArray records a null array as a length of -1, and createStringArray turns
            // that back into null.
            val rights = parcel.createStringArray()
			return FanClubCommentPage(offset, limit, hasMore,
                userProfileMap as Map<String, UserProfile>?,
                livePostMap as Map<String, FanClubPost?>?,
                comments,rights)
        }

        override fun newArray(size: Int): Array<FanClubCommentPage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offset)
        dest.writeInt(limit)
        dest.writeInt(if(hasMore) 1 else 0)
        userProfileMap?.run {
            dest.writeInt(1)
            dest.writeInt(userProfileMap?.size?:0)
            userProfileMap?.forEach {
                dest.writeString(it.key)
                // A null profile value is allowed here; writeParcelable marks it and
                // readParcelable returns null.
                dest.writeParcelable(it.value,flags)
            }
        }?:dest.writeInt(0)
        livePostMap?.run { dest.writeInt(1)
            dest.writeInt(this.size)
            livePostMap?.forEach {
                dest.writeString(it.key)
                it.value?.run { dest.writeInt(1)
                    writeToParcel(dest,flags)
                }?:dest.writeInt(0)
            }
        }?:dest.writeInt(0)
        comments?.run { dest.writeInt(1)
            dest.writeInt(size)
            forEach { it.writeToParcel(dest,flags) }
        }?:dest.writeInt(0)

        dest.writeStringArray(rights)
    }

}
