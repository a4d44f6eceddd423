package com.elrinix.app.podcast.ui.settings.skipby

import android.os.Bundle
import android.widget.LinearLayout
import androidx.navigation.NavController
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.BaseThemedActivity
import unnamed.DispatchHolder
import unnamed.SkipBySettingTitleListener
import unnamed.UiTask

/**
 * Skip-by settings (S10 row): a navigation host whose first page (SkipTypeFragment) shows the
 * skip-forward and skip-back steps, each opening the list of steps (SkipValueListFragment). The
 * title follows the page (NavDestinationTitleListener 3); back leaves from the first page and
 * steps back from the list (SkipBySettingTitleListener).
 */
class SkipBySettingActivity : BaseThemedActivity() {
    companion object {
        @JvmField
        val initMarker = 0
    }

    /** Root (primary) and title bar (secondary) of activity_skip_by_setting. */
    lateinit var binding: DispatchHolder

    lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_skip_by_setting, null) as LinearLayout
        val titleBar = root.findViewById<TitleBar>(R.id.title_bar)!!
        binding = DispatchHolder(0, root, titleBar)
        setContentView(root)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.seek_by)
        titleBar.setListener(SkipBySettingTitleListener(this))
        // The host's controller exists once the container is laid out.
        root.post(UiTask(this, 1))
    }
}
