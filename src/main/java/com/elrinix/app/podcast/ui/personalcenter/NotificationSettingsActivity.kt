package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import android.view.View
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.ActionClickListener
import unnamed.BaseActivity
import unnamed.DispatchingApiCallback
import unnamed.NotificationSettingsBinding
import unnamed.UserSettingsRepository

/**
 * Notification settings: the user's allow_notification setting (stored locally, then sent to the
 * server; DispatchingApiCallback 9 hides the progress and re-enables the switch), and the row that
 * opens the per-podcast new-episode switches (ActionClickListener 12).
 */
class NotificationSettingsActivity : BaseActivity() {
    lateinit var mBinding: NotificationSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = NotificationSettingsBinding.inflate(layoutInflater)
        addContentView(mBinding.root)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.notification_settings)
        titleBar.setListener(TitleBar.simpleListener(this, true))
        val userSettings = UserSettingsRepository.loadUserSettings(this)
        mBinding.toggle.isChecked = "yes" == userSettings.settings.allow_notification
        mBinding.toggle.setOnCheckedChangeListener { _, isChecked ->
            val value = if (isChecked) "yes" else "no"
            userSettings.settings.allow_notification = value
            UserSettingsRepository.saveUserSettings(userSettings, this)
            // The switch stays disabled and the progress shows while the request is out.
            mBinding.progressBar.visibility = View.VISIBLE
            mBinding.toggle.isEnabled = false
            addDisposable(UserSettingsRepository.updateUserSettings2("allow_notification", value, DispatchingApiCallback(this, this, 9)))
        }
        mBinding.podcastsRow.setOnClickListener(ActionClickListener(this, 12))
    }
}
