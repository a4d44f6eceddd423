/*
 * Shows a default new-episode switch and a list of followed podcasts with their own switches. The
 * default is read from TokenStorage into newEpisodeNotifyDefault and written back on each change,
 * so the field and the stored flag stay equal. The followed podcasts are read from the database on
 * the io scheduler and handed over on the main thread to DispatchingApiCallback kind 13. That
 * hand-over is onSuccess with the list, or onFailure with the error message. pbLoading is shown
 * before the read starts.
 */
package com.elrinix.app.podcast.ui.personalcenter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.widget.TitleBar
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import unnamed.BaseActivity
import unnamed.DatabaseManager
import unnamed.DispatchingApiCallback
import unnamed.NotifyToggleListener
import unnamed.PodcastNotificationAdapter
import unnamed.SchedulerProvider
import unnamed.TokenStorage

/**
 * New-episode notification switches: a default for every podcast and one per followed podcast.
 * The followed podcasts go to DispatchingApiCallback 13, which fills the list and then loads each
 * podcast's stored switch (PodcastNotificationFunction, PodcastNotifyHandler).
 */
class PodcastNotificationSettingsActivity : BaseActivity() {
    @JvmField
    var pbLoading: View? = null

    @JvmField
    var viewPodcastList: View? = null

    @JvmField
    var tvEmptyHint: TextView? = null

    @JvmField
    var podcasts: List<Podcast> = emptyList()

    @JvmField
    var adapter: PodcastNotificationAdapter? = null

    /** The switch of podcasts that have none of their own (new_episode_notification_switch_default). */
    @JvmField
    var newEpisodeNotifyDefault = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_podcast_notification_settings)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.new_episode_notifications)
        titleBar.setListener(TitleBar.simpleListener(this, true))
        pbLoading = findViewById(R.id.pb_loading)
        viewPodcastList = findViewById(R.id.ll_podcast_list)
        tvEmptyHint = findViewById(R.id.tv_empty_hint)
        // When nothing is stored the default is true, so a first visit starts with the default
        // switch on.
        newEpisodeNotifyDefault = TokenStorage.getBoolean2(this, "new_episode_notification_switch_default", true)
        val defaultToggle = findViewById<ToggleButton>(R.id.toggle_default_notification)!!
        defaultToggle.isChecked = newEpisodeNotifyDefault
        // Each flip is stored at once; nothing waits for a save step.
        defaultToggle.setOnCheckedChangeListener { _, isChecked ->
            newEpisodeNotifyDefault = isChecked
            TokenStorage.putBoolean(this, "new_episode_notification_switch_default", isChecked)
        }
        val list = findViewById<RecyclerView>(R.id.rv_podcasts)!!
        list.layoutManager = LinearLayoutManager(this)
        adapter = PodcastNotificationAdapter(this, NotifyToggleListener(this))
        list.adapter = adapter
        pbLoading!!.visibility = View.VISIBLE
        val callback = DispatchingApiCallback(this, this, 13)
        // The database read runs off the main thread, and only the delivery to the callback is
        // moved back to it.
        addDisposable(Observable.fromCallable { DatabaseManager.getFollowingPodcasts() }
            .subscribeOn(SchedulerProvider.getInstance().io)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { callback.onFailure(it.localizedMessage) }))
    }

    companion object {
        @JvmField
        val REQUEST_CODE = 0

        @JvmField
        val STABILITY = 0
    }
}
