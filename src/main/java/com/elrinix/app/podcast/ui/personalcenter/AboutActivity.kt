package com.elrinix.app.podcast.ui.personalcenter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import unnamed.AboutScreen
import unnamed.BaseActivity
import unnamed.Logger4

class AboutActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setDisplay(5)
        titleBar.setTitle(R.string.about)
        titleBar.setLeftBtn(R.drawable.back_btn_bg)
        titleBar.setListener(TitleBar.simpleListener(this, true))

        // The About body is drawn by Compose inside a ComposeView, which is then added below the
        // title bar configured above.
        val aboutCompose = ComposeView(this)
        aboutCompose.setContent {
            AboutView()
        }
        addContentView(aboutCompose)
    }

    // The About body: the social pages and the store page open outside the app, terms and privacy
    // in the app's web view.
    @Composable
    private fun AboutView() {
        AboutScreen(
            { openLink(getString(R.string.about_facebook_url)) },
            { openLink(getString(R.string.about_twitter_url)) },
            { openLink(getString(R.string.about_instagram_url)) },
            { openLink("market://details?id=$packageName") },
            { CommonWebViewActivity.start(this, getString(R.string.terms_of_use_url), R.string.terms_of_use) },
            { CommonWebViewActivity.start(this, getString(R.string.privacy_policy_url), R.string.privacy_policy) },
        )
    }

    private fun openLink(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Logger4.e(e, "no app opens %s", url)
        }
    }
}
