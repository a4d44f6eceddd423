/*
 * Holds the chapter data of one episode together with its episode, podcast and version ids, and
 * carries it across Android Parcel boundaries. writeToParcel and CREATOR form a matched pair: four
 * strings, a chapter count, then each chapter, read back in exactly that order.
 */
package com.elrinix.app.podcast.model

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.elrinix.app.podcast.model.json.CommonBean

data class EpisodeChapter(var id: String? = null, var epiId: String? = null,
                          var pdcId: String? = null, var version: String? = null,
                          val chapters: MutableList<ChapterItem> = mutableListOf()) : CommonBean(),
        Parcelable {

    /**
     * Nulls three of the id fields and empties the chapter list in place, so version keeps its
     * value.
     */
    fun clear() {
        id = null
        epiId = null
        pdcId = null
        chapters.clear()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(epiId)
        dest.writeString(pdcId)
        dest.writeString(version)
        // The count comes before the items so the reader knows how many chapters to rebuild; an
        // empty list writes just 0.
        dest.writeInt(chapters.size)
        chapters.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EpisodeChapter> = object : Parcelable.Creator<EpisodeChapter> {
            override fun createFromParcel(parcel: Parcel): EpisodeChapter {
                val id = parcel.readString()
                val epiId = parcel.readString()
                val pdcId = parcel.readString()
                val version = parcel.readString()
                val size = parcel.readInt()
                val chapters = MutableList(size) { _->
                    parcelableCreator<ChapterItem>().createFromParcel(parcel)
                }
                return EpisodeChapter(id, epiId, pdcId, version, chapters)
            }

            override fun newArray(size: Int): Array<EpisodeChapter?> {
                return arrayOfNulls(size)
            }
        }
    }

}
