/*
 * Carries one track's nullable directory, duration and start position, and implements Parcelable
 * so it can pass through an Android Parcel. writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable

data class GroupRecordingSingleTrackData(
    var dir: String?,
    var duration: Long,
    var startPos: Long
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dir)
        dest.writeLong(duration)
        dest.writeLong(startPos)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupRecordingSingleTrackData> = object : Parcelable.Creator<GroupRecordingSingleTrackData> {
            override fun createFromParcel(`in`: Parcel): GroupRecordingSingleTrackData {
                // Reads fields back in the order writeToParcel wrote them: dir, then duration,
                // then startPos. Reordering either side would silently swap the two Longs.
                return GroupRecordingSingleTrackData(`in`.readString(), `in`.readLong(), `in`.readLong())
            }

            override fun newArray(size: Int): Array<GroupRecordingSingleTrackData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
