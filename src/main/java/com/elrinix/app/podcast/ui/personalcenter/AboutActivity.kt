package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.BaseActivity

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
}
