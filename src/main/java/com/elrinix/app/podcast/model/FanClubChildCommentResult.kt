/*
 * Parcelable page of fan club child comments plus a total count. The list may be null, so
 * writeToParcel writes a presence flag first, and createFromParcel reads that flag to choose
 * between null and rebuilding the list.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FanClubChildCommentResult(@SerializedName("list") var comments: MutableList<FanClubComment>? = null,
                                     var total: Int = 0): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A non-null list writes flag 1, its size, then each comment; null writes only flag 0,
        // which keeps null distinct from an empty list.
        comments?.run {
            dest.writeInt(1)
            dest.writeInt(size)
            forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        dest.writeInt(total)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FanClubChildCommentResult> = object : Parcelable.Creator<FanClubChildCommentResult> {
            override fun createFromParcel(parcel: Parcel): FanClubChildCommentResult {
                // Fields must be read in the order they were written; reading total before the
                // list would misalign every later value.
                val comments: MutableList<FanClubComment>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    MutableList(size) { _->
                        FanClubComment.CREATOR.createFromParcel(parcel)
                    }
                }
                val total = parcel.readInt()
                return FanClubChildCommentResult(comments, total)
            }

            override fun newArray(size: Int): Array<FanClubChildCommentResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
