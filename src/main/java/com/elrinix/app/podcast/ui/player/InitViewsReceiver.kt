/*
 * Chains a second request onto a command result: the result code is only logged, the bundle is
 * ignored, and the session is then asked for the playing list on behalf of the same activity.
 */
package com.elrinix.app.podcast.ui.player

import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat
import android.os.ResultReceiver

import unnamed.AppLogger
import unnamed.MediaPlaybackManager
import unnamed.StringFormatter2

class InitViewsReceiver(val activity: PlayingListActivity) : ResultReceiver(null) {
    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        AppLogger.d(StringFormatter2.format(resultCode, "result code = "))
        val loadPlayingListReceiver = LoadPlayingListReceiver(activity)
        // Without a controller yet, nothing is sent and the list is not reloaded.
        val mediaController = MediaPlaybackManager.controllerLiveData.value as MediaControllerCompat?
      mediaController?.sendCommand("com.elrinix.app.podcast.audioplayer.get_playing_list", null, loadPlayingListReceiver)
    }

}
