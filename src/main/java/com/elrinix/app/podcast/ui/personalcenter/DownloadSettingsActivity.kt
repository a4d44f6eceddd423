package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import unnamed.BaseActivity
import com.google.firebase.crashlytics.internal.metadata.k_2
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.customized.ListItemMenu
import com.elrinix.app.podcast.widget.TitleBar
import downloadsettings.DownloadSettingsClickListener

class DownloadSettingsActivity : BaseActivity() {
    companion object

    lateinit var binding: k_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent. The root must be a RelativeLayout, or the cast below throws.
        val view = layoutInflater.inflate(R.layout.activity_download_settings, null, false)
        // Holds the id being looked up, so the error names the first required view that is absent.
        var missingId = R.id.menuDownloadPodcasts
        val podcastsMenu = ViewBindings.findChildViewById<ListItemMenu>(view, R.id.menuDownloadPodcasts)
        if (podcastsMenu != null) {
            missingId = R.id.menuDownloadStorage
            val storageMenu = ViewBindings.findChildViewById<ListItemMenu>(view, R.id.menuDownloadStorage)
            if (storageMenu != null) {
                // Both menus exist at this point, so the binding gets non-null views.
                val layout = view as RelativeLayout
                binding = k_2(layout, podcastsMenu, storageMenu, 7)
                setContentRoot(layout)
                titleBar.setDisplay(5)
                titleBar.init(R.drawable.icon_nav_back_black, 0, R.string.download_settings_page_title)
                titleBar.setListener(TitleBar.simpleListener(this, true))

                (binding.d as ListItemMenu).setOnClickListener(DownloadSettingsClickListener(this, 0))
                (binding.c as ListItemMenu).setOnClickListener(DownloadSettingsClickListener(this, 1))
                // Returning here skips the missing-view error below.
                return
            }
        }
        // Report the first required view that is missing from the layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
