/*
 * Carries the playing id and an optional id playlist through a Parcel.
 */
package com.elrinix.app.podcast.player

import android.os.Parcel
import android.os.Parcelable
import unnamed.LastPlayHistoryCreator

data class LastPlayHistory(val playingId: String, val playlist: Array<String>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator must read the string before the array, the order written here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(playingId)
        dest.writeStringArray(playlist)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LastPlayHistory> = LastPlayHistoryCreator(4)
    }
}
