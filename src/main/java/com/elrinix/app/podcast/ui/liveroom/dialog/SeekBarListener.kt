/*
 * Forwards every progress change on the seek bar, whether from the user or from code, to the
 * listener as a volume; touch start and stop do nothing.
 */
package com.elrinix.app.podcast.ui.liveroom.dialog

import android.widget.SeekBar

class SeekBarListener constructor(private val callBack: LiveAddMusicDialog.MusicActionListener) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        callBack.onVolumeChange(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
