/*
 * Shows the About screen: a TitleBar with a back button sits above a Compose body, and openAction
 * turns a link kind into either an external view intent or an in-app web page.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import unnamed.BaseActivity
import unnamed.Logger4
import unnamed.MultiInvokeFunction

class AboutActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setDisplay(5)
        titleBar.setTitle(R.string.about)
        titleBar.setLeftBtn(R.drawable.back_btn_bg)
        titleBar.setListener(TitleBar.simpleListener(this, true))

        val aboutCompose = ComposeView(this)
        aboutCompose.setContent {
            AboutView()
        }
        addContentView(aboutCompose)
    }

    // The About body: the first commit's composable body of this screen (MultiInvokeFunction 0: AboutScreen with
    // the six AboutActivityActions), run in this composition.
    @Composable
    private fun AboutView() {
        // Runs MultiInvokeFunction index 0 with the current composer, so its content becomes part
        // of this composition.
        MultiInvokeFunction(this, 0).invoke(currentComposer, 0)
    }

    /** The links in AboutScreen's order (AboutActivityAction's kinds). */
    fun openAction(kind: Int) {
        // Kinds 0 to 3 go to openLink and 4 opens the terms page. Every other value, 5 or a
        // negative one alike, opens the privacy policy.
        when (kind) {
            0 -> openLink(getString(R.string.about_facebook_url))
            1 -> openLink(getString(R.string.about_twitter_url))
            2 -> openLink(getString(R.string.about_instagram_url))
            // A market URI for this app's own package name.
            3 -> openLink("market://details?id=$packageName")
            4 -> CommonWebViewActivity.start(this, getString(R.string.terms_of_use_url), R.string.terms_of_use)
            else -> CommonWebViewActivity.start(this, getString(R.string.privacy_policy_url), R.string.privacy_policy)
        }
    }

    private fun openLink(url: String) {
        // When no app can handle the URL, startActivity throws ActivityNotFoundException; it is
        // caught and logged rather than ending the screen.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Logger4.e(e, "no app opens %s", url)
        }
    }
}
