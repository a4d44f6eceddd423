/*
 * Wraps an optional list of MixedVideo under the JSON key customNoiseVideos and makes it
 * Parcelable by hand. writeToParcel and CREATOR.createFromParcel must use the same field order.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class CustomNoiseVideosResult(
    @SerializedName("customNoiseVideos") var customNoiseVideos: List<MixedVideo>? = null
) : CommonBean(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a presence flag (0 for null, 1 otherwise), then the size, then each video in order.
     * An empty list writes 1 then 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val list = customNoiseVideos
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list.size)
            list.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<CustomNoiseVideosResult> {
        /**
         * Reads in the same order as writeToParcel. A flag of 0 gives null; otherwise it reads
         * count videos, so 1 followed by 2 yields a two-element list.
         */
        override fun createFromParcel(parcel: Parcel): CustomNoiseVideosResult {
            return CustomNoiseVideosResult(
                if (parcel.readInt() == 0) null else {
                    val count = parcel.readInt()
                    ArrayList<MixedVideo>(count).apply {
                        for (i in 0 until count) {
                            add(parcelableCreator<MixedVideo>().createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<CustomNoiseVideosResult?> {
            return arrayOfNulls(size)
        }
    }
}
