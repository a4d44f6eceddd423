/*
 * Shows each followed podcast with a checkbox that turns automatic download of its new episodes on
 * or off, plus buttons that set every switch at once. onCreate builds the list and starts
 * loadPodcasts. loadPodcasts reads the podcasts and their stored switches on the io scheduler,
 * then fills podcasts and the adapter on the main thread. checkedStates, keyed by podcast id,
 * drives what each row shows. A single click and setAllChecked both write the same TokenStorage
 * key per id, and allChecked is recomputed after each change.
 */
package com.elrinix.app.podcast.ui.personalcenter

import rx.android.schedulers.AndroidSchedulers
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import unnamed.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.widget.TitleBar
import unnamed.ActivityDownloadPodcastSettingsBinding
import unnamed.CallbackDispatcher
import unnamed.DatabaseManager
import unnamed.DispatchingApiCallback
import unnamed.ImageLoader2
import unnamed.PodcastFollowManager
import unnamed.PodcastResultCallback
import unnamed.PodcastSwitchData
import unnamed.TokenStorage
import unnamed.Logger
import rx.Observable
import unnamed.SchedulerProvider
import unnamed.TaskUtils
import rx.Subscription

class DownloadPodcastSettingsActivity : BaseActivity() {
    companion object {}

    lateinit var binding: ActivityDownloadPodcastSettingsBinding

    lateinit var adapter: BaseQuickAdapter<Podcast?, BaseViewHolder>

    /**
     * Switch state per podcast id. A missing id counts as off, because the row binding and the
     * toggle test both compare the value with true.
     */
    val checkedStates = ArrayMap<String?, Boolean>()

    /**
     * Holds the podcasts in the order loadPodcasts received them. The click handler indexes this
     * list by adapter position, so it must stay in step with the list the adapter shows.
     */
    val podcasts = ArrayList<Podcast>()

    /**
     * The JvmName keeps this property's setter from clashing on the JVM with the
     * setAllChecked(Boolean) method below, which does more than store the flag.
     */
    @set:JvmName("storeAllChecked") var allChecked = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDownloadPodcastSettingsBinding.inflate(layoutInflater)
        setContentLayout(binding.root)
        titleBar.setDisplay(5)
        titleBar.init(R.drawable.icon_nav_back_black, 0, R.string.download_settings_page_title)
        titleBar.setListener(TitleBar.simpleListener(this, true))

        adapter = object : BaseQuickAdapter<Podcast?, BaseViewHolder>(R.layout.download_podcast_settings_item) {
            override fun convert(helper: BaseViewHolder, item: Podcast?) {
                ImageLoader2.loadImage(this@DownloadPodcastSettingsActivity, item?.logo, helper.getView<ImageView>(R.id.imgCover))
                helper.setText(R.id.tvTitle, item?.title)
                // A null or unknown id reads as null from the map, so the row renders unchecked.
                helper.setChecked(R.id.cb, checkedStates[item?.id] == true)
                helper.addOnClickListener(R.id.cb)
            }
        }
        adapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, _, position ->
            when (adapter.getItemViewType(position)) {
                else -> {
                    // A podcast without an id has no key to store its switch under, so the click
                    // is ignored.
                    val id = podcasts[position].id ?: return@OnItemChildClickListener
                    if (checkedStates[id] == true) {
                        checkedStates[id] = false
                    } else {
                        checkedStates[id] = true
                    }
                    // Stored under the same key "all on/off" writes, so the switch survives the screen.
                    TokenStorage.putBoolean(this@DownloadPodcastSettingsActivity, "new_episode_download_switch_" + id, checkedStates[id] == true)
                    // This is true only when no stored state is false. For example, {a=true,
                    // b=false} gives false, and an empty map gives true.
                    allChecked = !checkedStates.containsValue(false)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        adapter.bindToRecyclerView(binding.recyclerView)
        (LayoutInflater.from(this).inflate(R.layout.empty_view_content, null) as View).apply {
            findViewById<ImageView>(R.id.imgEmpty)?.visibility = View.GONE
            findViewById<TextView>(R.id.txtEmpty)?.text = getString(R.string.downloaded_podcast_empty)
            visibility = View.VISIBLE
            adapter.setEmptyView(this)
        }
        binding.recyclerView.apply {
            setHasFixedSize(true)
            // With no animator, the full refresh after each toggle redraws the rows without change
            // animations.
            itemAnimator = null
        }
        binding.allOnButton.setOnClickListener {
            setAllChecked(true)
        }
        binding.allOffButton.setOnClickListener {
            setAllChecked(false)
        }
        binding.loadingView.visibility = View.VISIBLE
        addDisposable(loadPodcasts())
    }

    /**
     * Writes the same switch for every podcast that has an id, on the io scheduler, and passes
     * each written podcast to PodcastResultCallback on the main thread. allChecked is set and the
     * rows are redrawn only after all writes complete. On an error the loading view is hidden, but
     * allChecked keeps its old value.
     */
    fun setAllChecked(checked: Boolean) {
        Logger.d("set all on off = $checked")
        binding.loadingView.visibility = View.VISIBLE
        addDisposable(Observable.from(podcasts).filter { it.id != null }.subscribeOn(SchedulerProvider.getInstance().io).map { podcast -> TokenStorage.putBoolean(this, "new_episode_download_switch_" + podcast.id, checked); podcast }.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe({ PodcastResultCallback(1, this, checked).invoke(it) }, { e -> Logger.e("error: %s", e); binding.loadingView.visibility = View.GONE }, { allChecked = checked; adapter.notifyDataSetChanged(); binding.loadingView.visibility = View.GONE }))
    }

    /**
     * Reads the followed podcasts and each one's new-episode download switch (stored under
     * "new_episode_download_switch_" + id; unset, it follows the global auto-download setting),
     * then shows them.
     */
    private fun loadPodcasts(): Subscription = Observable.fromCallable {
        // Read once, this value is the default for every podcast whose key was never written.
        val autoDownload = PodcastFollowManager.isAutoDownloadNewEpisodes(this)
        (DatabaseManager.getFollowingPodcasts() ?: emptyList()).map { podcast ->
            PodcastSwitchData().also {
                it.podcast = podcast
                it.enabled = TokenStorage.getBoolean2(this, "new_episode_download_switch_" + podcast.id, autoDownload)
            }
        }
    }.subscribeOn(SchedulerProvider.getInstance().io).observeOn(AndroidSchedulers.mainThread()).subscribe({ items ->
        podcasts.clear()
        items.forEach {
            podcasts.add(it.podcast)
            CallbackDispatcher(this, 10).invoke(it)
        }
        // This is computed from whatever checkedStates holds after the dispatch loop; for an empty
        // map it gives true.
        allChecked = !checkedStates.containsValue(false)
        // The adapter gets a copy, so later changes to podcasts do not alter its list directly.
        adapter.setNewData(podcasts.toMutableList<Podcast?>())
        binding.loadingView.visibility = View.GONE
    }, { e ->
        Logger.e("error: %s", e)
        DispatchingApiCallback(this, 2).onFailure(e.localizedMessage) // hides the loading, tells the error
    })
}
