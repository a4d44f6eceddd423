/*
 * Takes the media session's reply to the get_playing_list command and passes its episode id list
 * to the activity's view model, which builds the displayed list in a coroutine.
 */
package com.elrinix.app.podcast.ui.player

import android.os.Bundle
import android.os.ResultReceiver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import unnamed.AppLogger

class LoadPlayingListReceiver(val activity: PlayingListActivity) : ResultReceiver(null) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        // A null bundle or a missing id list is dropped without any change.
        if (resultData != null) {
            val episodeIds = resultData.getStringArrayList("playing_episodes_ids")
            AppLogger.d("playing episode ids = $episodeIds")
            val viewModel = activity.viewModel
            if (episodeIds != null) {
                viewModel.viewModelScope.launch {
                    viewModel.buildResultData(episodeIds)
                }
            }
        }
    }
}
