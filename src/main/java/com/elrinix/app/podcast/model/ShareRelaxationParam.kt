/*
 * Carries the noise id and volume used when sharing, and writes them to a Parcel and reads them
 * back in that order.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareRelaxationParam(
    @SerializedName("noise_id")
    val noiseId: String,
    val volume: Int = 100
) : Parcelable {
    class Creator : Parcelable.Creator<ShareRelaxationParam> {
        /**
         * The !! throws if the parcel holds null where the id should be. Volume is read second to
         * match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ShareRelaxationParam(parcel.readString()!!, parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<ShareRelaxationParam?>(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(noiseId)
        writeInt(volume)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareRelaxationParam> = Creator()
    }
}
