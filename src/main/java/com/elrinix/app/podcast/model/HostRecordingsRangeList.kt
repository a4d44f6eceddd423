/*
 * Tracks segments recorded during a live session as millisecond offsets from the live start time.
 * addOneRange opens a segment with end -1 as its open marker. setEndTime or completeRangesInfo
 * then closes the last one. clear deletes each segment's file before emptying the list.
 */
package com.elrinix.app.podcast.model

import java.io.File

import unnamed.Logger4

class HostRecordingsRangeList {
    val rangesList = ArrayList<HostRecordingRange>()

    fun addOneRange(path: String, liveStartTime: Long) {
        val currentTime = System.currentTimeMillis()
        val differTime = System.currentTimeMillis() - liveStartTime
        Logger4.d("addOneSection: liveStartTime = $liveStartTime, current time = $currentTime, differ time = $differTime")
        rangesList.add(HostRecordingRange(path, System.currentTimeMillis() - liveStartTime, -1L))
    }

    fun clear() {
        rangesList.forEach {
            File(it.path).delete()
        }
        rangesList.clear()
    }

    fun completeRangesInfo(liveStartTime: Long) {
        if (rangesList.size > 0) {
            val lastRange = rangesList[rangesList.size - 1]
            // Only closes the last range while it is still open, so a repeat call keeps the end it
            // already has.
            if (lastRange.end == -1L) {
                setEndTime(liveStartTime)
            }
        }
    }

    fun setEndTime(liveStartTime: Long) {
        if (rangesList.size > 0) {
            rangesList[rangesList.size - 1].end = System.currentTimeMillis() - liveStartTime
        }
    }

    override fun toString(): String {
        return "HostRecordings: $rangesList"
    }

}
