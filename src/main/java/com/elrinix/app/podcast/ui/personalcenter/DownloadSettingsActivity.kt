/*
 * Settings screen with two menu rows: one opens the per-podcast new-episode download switches, and
 * the other opens SelectStorageActivity for a result. onCreate inflates the layout itself and
 * builds the binding by hand from the two menus it finds. If a menu is not found, it throws a
 * NullPointerException that names the first missing view.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import android.content.Intent
import unnamed.ActivityDownloadSettingsBinding
import unnamed.AppUtils2
import unnamed.BaseActivity
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.customized.ListItemMenu
import com.elrinix.app.podcast.widget.TitleBar

class DownloadSettingsActivity : BaseActivity() {
    companion object {}

    lateinit var binding: ActivityDownloadSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_download_settings, null, false)
        // Tracks which required view is being looked up, so the failure message names the first
        // one not found. For example, with the podcasts menu present but no storage menu, it names
        // menuDownloadStorage.
        var missingId = R.id.menuDownloadPodcasts
        val podcastsMenu = ViewBindings.findChildViewById<ListItemMenu>(view, R.id.menuDownloadPodcasts)
        if (podcastsMenu != null) {
            missingId = R.id.menuDownloadStorage
            val storageMenu = ViewBindings.findChildViewById<ListItemMenu>(view, R.id.menuDownloadStorage)
            if (storageMenu != null) {
                // The binding constructor takes a RelativeLayout, so a layout with any other root
                // type fails this cast.
                val layout = view as RelativeLayout
                binding = ActivityDownloadSettingsBinding(layout, podcastsMenu, storageMenu)
                addContentView(layout)
                titleBar.setDisplay(5)
                titleBar.init(R.drawable.icon_nav_back_black, 0, R.string.download_settings_page_title)
                titleBar.setListener(TitleBar.simpleListener(this, true))

                // The podcasts menu opens the per-podcast switches, the storage menu the storage
                // location pick (as the settings row does).
                binding.menuDownloadPodcasts.setOnClickListener {
                    startActivity(Intent(this, DownloadPodcastSettingsActivity::class.java), AppUtils2.getSlideAnimationBundle(this))
                }
                binding.menuDownloadStorage.setOnClickListener {
                    // Request code 500 identifies this pick when its result comes back.
                    startActivityForResult(Intent(this, SelectStorageActivity::class.java), 500, AppUtils2.getSlideAnimationBundle(this))
                }
                // Returning here skips the throw below, which is reached only when a lookup
                // returned null.
                return
            }
        }
        // Report the first required view that is missing from the layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
