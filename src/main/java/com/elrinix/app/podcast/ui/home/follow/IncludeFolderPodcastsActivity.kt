/*
 * Shows followed podcasts as a checkbox list and hands the chosen ids back to the caller. Ids
 * arrive as a String array extra named podcast_ids and are held in selectedIds. That set drives
 * each row's check state and highlight. On back press it goes back as an ArrayList extra under the
 * same key. The list starts empty, and both the following-podcasts fetch and the item-click
 * dispatcher are given this activity.
 */
package com.elrinix.app.podcast.ui.home.follow

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Podcast
import unnamed.AppUtils2
import unnamed.BackClickListener
import unnamed.BaseActivity
import unnamed.FolderPodcastsCallback
import unnamed.Logger4
import unnamed.ListenerDispatcher
import unnamed.PodcastFollowManager
import java.util.ArrayList
import java.util.HashSet
import unnamed.ImageLoader2

class IncludeFolderPodcastsActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: PodcastAdapter
    /**
     * The adapter reads this set on every bind and onBackPressed reads it for the result; being a
     * HashSet, it drops duplicate ids and gives the returned list no set order.
     */
    @JvmField
    val selectedIds = HashSet<String>()

    override fun onBackPressed() {
        val intent = Intent()
        intent.putStringArrayListExtra("podcast_ids", ArrayList<String>(selectedIds))
        // The result is set before finish so that it reaches the calling activity.
        setResult(Activity.RESULT_OK, intent)
        finish()
        AppUtils2.overrideExitTransition(this)
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_include_folder_podcasts)

        try {
            // A missing extra leaves the set empty.
            val ids = intent.getStringArrayExtra("podcast_ids")
            if (ids != null) {
                for (i in ids) {
                    selectedIds.add(i)
                }
            }
        } catch (ex: ArrayIndexOutOfBoundsException) {
            Logger4.error("error: %s", ex.message)
            return
        }
        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.add_podcasts)
        titleBar.setListener(BackClickListener(this))

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)!!
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = PodcastAdapter()
        // An empty list is installed so the adapter has data before the fetch delivers any
        // podcasts.
        mAdapter.setNewData(ArrayList<Podcast>())
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(ListenerDispatcher(this, 20))
        addDisposable(PodcastFollowManager.fetchFollowingPodcasts(FolderPodcastsCallback(this)))
    }

    inner class PodcastAdapter : BaseQuickAdapter<Podcast, BaseViewHolder>(R.layout.included_following_podcast_item) {
        override fun convert(helper: BaseViewHolder, item: Podcast) {
            helper.setText(R.id.tv_pdc_title, item.title)
            ImageLoader2.loadImageSimple(this@IncludeFolderPodcastsActivity, item.logo, helper.getView(R.id.iv_pdc_logo))
            val cb: CheckBox = helper.getView(R.id.cb)
            // The checkbox and the background are both set on every bind, so a recycled row never
            // keeps the previous podcast's state.
            val contained = selectedIds.contains(item.id)
            cb.isChecked = contained
            if (contained) {
                helper.setBackgroundColor(R.id.included_following_pdc_root, ContextCompat.getColor(this@IncludeFolderPodcastsActivity, R.color.listitem_pressed_color))
            } else {
                helper.setBackgroundColor(R.id.included_following_pdc_root, Color.TRANSPARENT)
            }
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
