/*
 * Forwards every progress change to onVolumeChanged without checking fromUser, so progress set in
 * code also reaches the callback; touch start and stop are ignored.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.widget.SeekBar

class VolumeChangeListener(
    private val callBack: AddMusicDialog.MusicPlayerCallback
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        callBack.onVolumeChanged(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
