/*
 * Forwards every click on its view to onCloseClicked, without dismissing anything itself.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.view.View

internal class CloseClickListener(
    private val callBack: AddMusicDialog.MusicPlayerCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callBack.onCloseClicked()
    }
}
