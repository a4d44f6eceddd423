package com.elrinix.app.podcast.ui.settings

import android.os.Bundle
import android.widget.CompoundButton
import android.widget.RadioButton
import butterknife.ButterKnife
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.BaseActivity
import unnamed.TokenStorage

/**
 * Which tab the home screen opens on: recommended (0) or following (1), stored as
 * person_homepage_settings, which the home screen reads.
 */
class PersonalizeHomepageActivity : BaseActivity() {
    @JvmField
    var rbRecommended: RadioButton? = null

    @JvmField
    var rbFollowing: RadioButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_personalize_homepage)
        ButterKnife.bind(this)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.personalize_homepage)
        titleBar.setListener(TitleBar.simpleListener(this, true))
        val following = TokenStorage.getInt(this, 0, "person_homepage_settings") == 1
        rbRecommended!!.isChecked = !following
        rbFollowing!!.isChecked = following
    }

    /** Both radio buttons report here; the one that became checked is stored. */
    fun onCheckedChanged(button: CompoundButton) {
        if (!button.isChecked) {
            return
        }
        TokenStorage.putInt(this, if (button === rbFollowing) 1 else 0, "person_homepage_settings")
    }
}
