/*
 * Holds end-of-live statistics that Gson reads from JSON and Android passes between components as
 * a Parcelable. Each nullable field is written as an int presence flag, followed by its value only
 * when that value is non-null. Creator reads the fields back in the same fixed order.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FinishedLiveData(
    @SerializedName("time_length")
    var timeLength: Long? = null,
    @SerializedName("love_count")
    var loveCount: Int? = null,
    @SerializedName("pod_points_count")
    var podPointsCount: Int? = null,
    @SerializedName("user_count")
    var userCount: Int? = null,
    @SerializedName("new_follower_count")
    var newFollowerCount: Int? = null
) : Parcelable {
    /**
     * Write order must match createFromParcel exactly: timeLength, loveCount, podPointsCount,
     * userCount, newFollowerCount. For example, loveCount = 5 writes the ints 1 then 5, while a
     * null loveCount writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (timeLength == null) 0 else 1)
        timeLength?.let { dest.writeLong(it) }
        dest.writeInt(if (loveCount == null) 0 else 1)
        loveCount?.let { dest.writeInt(it) }
        dest.writeInt(if (podPointsCount == null) 0 else 1)
        podPointsCount?.let { dest.writeInt(it) }
        dest.writeInt(if (userCount == null) 0 else 1)
        userCount?.let { dest.writeInt(it) }
        dest.writeInt(if (newFollowerCount == null) 0 else 1)
        newFollowerCount?.let { dest.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FinishedLiveData> {
        override fun createFromParcel(parcel: Parcel): FinishedLiveData {
            // Arguments are evaluated left to right, so each flag is read before its value, and a
            // 0 flag skips the value read.
            return FinishedLiveData(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<FinishedLiveData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FinishedLiveData> = Creator()
    }
}
