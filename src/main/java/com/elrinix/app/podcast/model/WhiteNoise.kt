/*
 * Models a white-noise track that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable. Identity rests on id alone: equals and hashCode compare only it, so two
 * tracks with the same id but different titles or volumes count as equal in sets and maps.
 * writeToParcel and Creator.createFromParcel must keep the same field order. EMPTY gives a
 * placeholder with a blank id, which isEmpty reports as empty.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

/**
 * 轻音乐
 *
 * @property filePath 轻音乐文件本地路径
 * @property title 标题
 * @property mediaUrl 音频地址
 * @property id 轻音乐id
 * @property volume 轻音乐音量
 * @property imgUrl 轻音乐对应的图片地址
 * @property epiId 轻音乐对应的单集id
 * @property vipOnly 是否需要VIP权限
 * @property tags 轻音乐分类
 */
class WhiteNoise constructor(
    val id: String,
    var title: String,
    @SerializedName("media_url")
    val mediaUrl: String? = null,
    @SerializedName("image_url")
    val imgUrl: String? = null,
    @SerializedName("episode_id")
    val epiId: String? = null,
    @SerializedName("episode_id_tag")
    val epiIdTag: String? = null,
    var tags: List<String>? = null,
    @SerializedName("vip_only")
    var vipOnly: String = "no",
    var filePath: String? = "",
    var volume: Int = 50,
    var playPos: Long = 0,
    var playTs: Long = 0,
    @SerializedName("object")
    var objType: String = ""
) :
    Parcelable {

    /**
     * Only strings, ints and longs are written and no file descriptors, so no special content
     * flags are reported.
     */
    override fun describeContents(): Int {
        return 0;
    }

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }

        if (this === other) {
            return true
        }

        // Matching is by id only, so title, volume and playback position are ignored, in step with
        // hashCode.
        if (other is WhiteNoise) {
            return this.id == other.id
        }

        // This is reached only for non-WhiteNoise objects, which are never identical to this, so
        // it yields false.
        return this === other
    }

    fun isEmpty(): Boolean {
        return TextUtils.isEmpty(this.id)
    }

    fun isLocked(): Boolean {
        // Only the exact lowercase "yes" locks the track, so "no", "YES" or any other value leaves
        // it unlocked.
        return "yes".equals(vipOnly)
    }

    override fun hashCode(): Int {
        // This must stay consistent with equals, since both depend on id alone.
        return id.hashCode()
    }

    override fun toString(): String {
        return "WhiteNoise(id='$id', title='$title', mediaUrl=$mediaUrl, imgUrl=$imgUrl, " +
                "epiId=$epiId, epiIdTag=$epiIdTag, tags=$tags, vipOnly=$vipOnly, filePath=$filePath, volume=$volume, playPos=$playPos, playTs=$playTs, objType='$objType')"
    }

    /**
     * The order of these writes is the parcel layout, and createFromParcel must read the same
     * types in the same sequence or values shift into the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(mediaUrl)
        dest.writeString(imgUrl)
        dest.writeString(epiId)
        dest.writeString(epiIdTag)
        // Null tags are written as a null list, which createStringArrayList reads back as null.
        dest.writeStringList(tags)
        dest.writeString(vipOnly)
        dest.writeString(filePath)
        dest.writeInt(volume)
        dest.writeLong(playPos)
        dest.writeLong(playTs)
        dest.writeString(objType)
    }

    class Creator : Parcelable.Creator<WhiteNoise> {
        override fun createFromParcel(source: Parcel): WhiteNoise {
            // The !! asserts mean a parcel carrying a null id, title, vipOnly or objType throws
            // NullPointerException here.
            val id = source.readString()!!
            val title = source.readString()!!
            val mediaUrl = source.readString()
            val imgUrl = source.readString()
            val epiId = source.readString()
            val epiIdTag = source.readString()
            val tags = source.createStringArrayList()
            val vipOnly = source.readString()!!
            val filePath = source.readString()
            val volume = source.readInt()
            val playPos = source.readLong()
            val playTs: Long = source.readLong()
            val objType = source.readString()!!
            return WhiteNoise(
                id, title, mediaUrl, imgUrl, epiId, epiIdTag, tags, vipOnly,
                filePath,  volume, playPos, playTs, objType)
        }

        override fun newArray(size: Int): Array<WhiteNoise?> {
            return arrayOfNulls<WhiteNoise>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhiteNoise> = Creator()

        /**
         * Tags are null and the other fields keep their defaults, for example volume 50 and
         * vipOnly "no".
         */
        val EMPTY = WhiteNoise("", "", "", "", "", "", null)
    }
}
