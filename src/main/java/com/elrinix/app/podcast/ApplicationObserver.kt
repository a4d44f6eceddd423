/*
 * A singleton lifecycle observer that tracks whether the app is in the foreground and makes sure
 * the player exists whenever the app resumes. isInBackground is false between onStart and onStop.
 * onResume creates the player through PlayerManager only when none exists yet, and onPause logs an
 * app_minimize analytics event.
 */
package com.elrinix.app.podcast

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.Analytics
import player.PlayerManager
import com.elrinix.app.podcast.app.App
import unnamed.Logger

object ApplicationObserver : DefaultLifecycleObserver {
    val isInBackground: Boolean
        get() = _isInBackground

    /**
     * Starts true, so callers read background until the first onStart arrives.
     */
    private var _isInBackground = true

    override fun onCreate(owner: LifecycleOwner) {
        Logger.e("application observer ON_CREATE")
    }

    override fun onStart(owner: LifecycleOwner) {
        _isInBackground = false
        Logger.e("application observer ON_START")
    }

    override fun onResume(owner: LifecycleOwner) {
        Logger.e("application observer ON_RESUME")
        if (PlayerManager.player == null) {
            PlayerManager.initialize(App.appContext)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger.e("application observer ON_PAUSE")
        Analytics.logEvent("app_minimize")
    }

    override fun onStop(owner: LifecycleOwner) {
        _isInBackground = true
        Logger.e("application observer ON_STOP")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Logger.e("application observer ON_DESTROY")
    }
}
