/*
 * Holds the room information response, which Gson builds using the SerializedName keys, and can
 * pass between Android components as a Parcelable. Only msg, error, liveTask and backgroundMusics
 * go into a Parcel, so giftMaps, blockedUserIds, adminUsers and lifetime come back null after a
 * round trip.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.BgMusicResult

data class RoomInfoResult(
    var msg: String? = null,
    var error: String? = null,
    @SerializedName("live_task")
    var liveTask: LiveTask? = null,
    @SerializedName("background_musics")
    var backgroundMusics: BgMusicResult? = null,
    var giftMaps: GiftMapsResult? = null,
    @SerializedName("blocked_user_ids")
    var blockedUserIds: ArrayList<Int>? = null,
    @SerializedName("admin_users")
    var adminUsers: ArrayList<UserProfile>? = null,
    var lifetime: Int? = null
) : Parcelable {
    /**
     * Reads the values in the same order that writeToParcel writes them, so changing one side
     * alone shifts every later read.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readParcelable<LiveTask>(LiveTask::class.java.classLoader),
        source.readSerializable() as BgMusicResult?
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(msg)
        writeString(error)
        writeParcelable(liveTask, flags)
        // backgroundMusics is written with Java serialization, not as a Parcelable, so the reading
        // constructor casts readSerializable back to the nullable type.
        writeSerializable(backgroundMusics)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoomInfoResult> = object : Parcelable.Creator<RoomInfoResult> {
            override fun createFromParcel(source: Parcel): RoomInfoResult = RoomInfoResult(source)
            override fun newArray(size: Int): Array<RoomInfoResult?> = arrayOfNulls(size)
        }
    }
}
