package com.elrinix.app.podcast.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity
import kotlinx.coroutines.launch
import unnamed.LauncherStoreProvider
import unnamed.LauncherViewModelFactoryProvider
import unnamed.RemoteConfigViewModel
import unnamed.handleLauncherIntent

/**
 * The launcher: a splash while the remote config is fetched, the login check (AppStartupTask stage
 * 1), then links, shortcuts and voice search (handleLauncherIntent), and the home screen for a
 * logged-in user or the welcome screen for anyone else.
 */
class LauncherActivity : AppCompatActivity() {
    /** The intent the launcher opened the app with; the splash stays until it is set. */
    @JvmField
    var launchData: Intent? = null

    /** Set by the login check; null until it has run. */
    @JvmField
    var isLoggedIn: Boolean? = null

    /** True until the start-up work of the launch has finished. */
    @JvmField
    var isInitializing = true

    val handler = Handler(Looper.getMainLooper())

    @Suppress("UNCHECKED_CAST")
    val remoteConfigViewModel: Lazy<RemoteConfigViewModel> = ViewModelLazy(
        RemoteConfigViewModel::class,
        LauncherStoreProvider(this, 0) as () -> ViewModelStore,
        LauncherViewModelFactoryProvider(this) as () -> ViewModelProvider.Factory,
        LauncherStoreProvider(this, 1) as () -> CreationExtras,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // The condition MultiplexedCallback.shouldKeepOnScreen gives for this screen.
        installSplashScreen().setKeepOnScreenCondition {
            launchData == null || remoteConfigViewModel.value.fetchingStateView.value == false
        }
        super.onCreate(savedInstanceState)
        lifecycleScope.launch { handleLauncherIntent(this@LauncherActivity) }
    }

    /** Opens the home screen; [feature] and [query] tell it which page to go on to (redirect_to, query). */
    @JvmOverloads
    fun toNewHome(feature: String? = null, query: String? = null) {
        val home = Intent(this, NewHomeActivity::class.java)
        if (feature != null) home.putExtra("redirect_to", feature)
        if (query != null) home.putExtra("query", query)
        launchData = home
        startActivity(home)
    }

    companion object {
        /** Read by ActionRunnable before it opens the welcome screen; the launcher keeps the default. */
        @JvmField
        val launchMode = 0
    }
}
