/*
 * Holds a nullable list of preset noise mixes, read from JSON under the "presetMixNoises" key, and
 * moves it across Android parcels by hand. writeToParcel writes a presence flag, then the count
 * and each element, and the nested Creator reads them back in that same order, so the two must
 * change together.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elrinix.app.podcast.model.json.CommonBean

data class PresetMixedNoisesList(@SerializedName("presetMixNoises") var mixedNoisesList: List<PresetMixedNoises>? = null) : CommonBean(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, so the reader restores null rather than an empty list.
        if (this.mixedNoisesList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(mixedNoisesList!!.size)
            for (it in mixedNoisesList!!) {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<PresetMixedNoisesList> {
        override fun createFromParcel(parcel: Parcel): PresetMixedNoisesList {
            var it: List<PresetMixedNoises>? = null
            if (parcel.readInt() != 0) {
                // Reads the count, then builds that many elements, for example flag 1 and count 2
                // give a two-item list.
                it = List(parcel.readInt()) { parcelableCreator<PresetMixedNoises>().createFromParcel(parcel) }
            }
            return PresetMixedNoisesList(it)
        }

        override fun newArray(size: Int): Array<PresetMixedNoisesList?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PresetMixedNoisesList> = PresetMixedNoisesList.Creator()
    }
}
