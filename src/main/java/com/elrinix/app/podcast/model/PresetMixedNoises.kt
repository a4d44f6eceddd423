/*
 * A parcelable preset that mixes white-noise slots under one title, with a VIP flag and an
 * optional video. getWhiteNoises pads the stored list to three slots and writes the padded list
 * back. Because of this, the title, comparison and logging helpers can change internalWhiteNoises
 * just by reading it. isLocked reads the raw list instead.
 */
package com.elrinix.app.podcast.model

import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import unnamed.Logger

@Parcelize
data class PresetMixedNoises(
    var id:String = "",
    var title:String = "",
    @SerializedName("white_noise_video")
    var mixedVideo: MixedVideo? = null,
    @SerializedName("is_custom")
    var isCustom:Boolean = false,
    @SerializedName("vip_only")
    var vipOnly:String = "no",

    //internal fields
    @SerializedName("white_noises")
    var internalWhiteNoises:MutableList<WhiteNoise?>? = null,

    @SerializedName("object")
    var objType:String = "",
    var tags:List<String>? = null

):Parcelable {

    // Always yields three slots; missing ones are filled with WhiteNoise.EMPTY
    fun getWhiteNoises():MutableList<WhiteNoise?> {
        // Only a null list or one shorter than three is rebuilt. For example, [a, null] becomes
        // [a, EMPTY, EMPTY]. Longer lists are returned unchanged.
        if ((internalWhiteNoises?.size ?: 0) < 3) {
            val noises = mutableListOf<WhiteNoise?>(
                WhiteNoise.EMPTY,
                WhiteNoise.EMPTY,
                WhiteNoise.EMPTY
            )
            for (i in 0..2) {
                if ((internalWhiteNoises?.size ?: 0) > i &&  (internalWhiteNoises?.get(i) != null)){
                    noises[i] = internalWhiteNoises?.get(i)
                }
            }
            internalWhiteNoises = noises
        }
        // The list is non-null here: either it already had three or more entries, or it was just
        // assigned.
        return internalWhiteNoises!!
    }

    companion object {

        fun getDisplayTitle(presetMixed: PresetMixedNoises?): String {
            Logger.d("get presetMixed title: $presetMixed")
            return when {
                presetMixed == null -> ""
                // The temporary channel's title is built from its noise titles, skipping empty
                // ones. For example, "Rain", "", "Wind" gives "Rain, Wind".
                presetMixed.id == "temp_channel_id" -> {
                    val sb = StringBuilder()
                    for (whiteNoise in presetMixed.getWhiteNoises()) {
                        if (!TextUtils.isEmpty(whiteNoise?.title)) {
                            if (sb.isNotEmpty()) {
                                sb.append(", ")
                            }
                            sb.append(whiteNoise?.title)
                        }
                    }
                    sb.toString()
                }

                else -> presetMixed.title
            }
        }

        fun isSamePreset(channel1: PresetMixedNoises?, channel2: PresetMixedNoises?): Boolean {
            return when {
                channel1 == null || channel2 == null -> false
                channel1.id != channel2.id -> false
                // Noise ids are compared slot by slot, so the same noises in a different order do
                // not match. Two null ids count as equal.
                channel1.getWhiteNoises().size != channel2.getWhiteNoises().size -> false
                else -> !channel1.getWhiteNoises().mapIndexed { index, whiteNoise ->
                    whiteNoise?.id.equals(channel2.getWhiteNoises()[index]?.id)
                }.any {
                    !it
                }
            }
        }

    }


    /**
     * The noise list is a new container, but the noise objects, mixedVideo and tags are shared
     * with the original.
     */
    fun deepCopy(): PresetMixedNoises {
        return PresetMixedNoises(
            id = this.id,
            title = this.title,
            mixedVideo = mixedVideo,
            isCustom = isCustom,
            vipOnly = vipOnly,

            internalWhiteNoises = internalWhiteNoises?.let { ArrayList(it) },
            objType = objType,
            tags = tags
        )
    }

    fun logNoiseSize(tag:String = "") {
        var size = 0
        // Counts only slots that are non-null and not empty, so padding slots are not counted.
        getWhiteNoises().forEach{ noise ->
            if((noise != null) && !noise.isEmpty()) {
                size++
            }
        }
        Logger.d("$tag: log noise size: $size")
    }

    fun logUrls() {
        // Indexing up to 2 relies on getWhiteNoises always returning at least three slots.
        Logger.d("log presets urls:\n0:${getWhiteNoises()[0]?.mediaUrl}\n1:${getWhiteNoises()[1]?.mediaUrl}\n2:${getWhiteNoises()[2]?.mediaUrl}")
    }

    fun isLocked():Boolean {
        // The preset is locked if vipOnly is exactly "yes" or if any stored non-null noise reports
        // itself locked.
        var locked =  ("yes" == vipOnly)
        if(!locked) {
            internalWhiteNoises?.forEach {
                if(it != null && it.isLocked()) {
                    locked = true
                }
            }
        }
        Logger.d("isLocked: $locked, vipOnly=$vipOnly, id=$id, title=$title")
        return locked
    }

}
