/*
 * Shows a titled, horizontally paged list of recommended episodes. The layout is inflated through
 * data binding when the view is built, and init wires the adapter, the item spacing, the click
 * handlers and page snapping into its RecyclerView. bind fills the header and the adapter from one
 * CategoryRecommend. A subscription held in disposable is cancelled when the view leaves the
 * window.
 */
package com.elrinix.app.podcast.ui.customized

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.CategoryRecommend
import com.elrinix.app.podcast.model.EpiPdc

import rx.Subscription

import unnamed.ContentBinding3
import unnamed.EpisodeItemClickListener
import unnamed.RecommendedLiveEpisodePaddingDecoration
import unnamed.TaskUtils

/**
 * 热门推荐列表
 */
class HotEpisodesGroup@JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0){

    companion object{
        const val defaultFlag = 0
    }

    /**
     * Set from outside; onDetachedFromWindow cancels it so work does not outlive the view.
     */
    @JvmField
    var disposable: Subscription? = null

    /**
     * Declared above init so that binding and adapter already exist when init runs.
     */
    private val binding: ContentBinding3 = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.hot_episodes_group_layout, this, true, DataBindingUtil.getDefaultComponent())

    @JvmField
    val adapter = HotEpisodesGroupAdapter(context)


    init {

        // Two separate handler instances take taps on item children, such as the play-next icon,
        // and on whole items.
        adapter.setOnItemChildClickListener(EpisodeItemClickListener(this, context))
        adapter.setOnItemClickListener(EpisodeItemClickListener(this, context))

        binding.recyclerView.addItemDecoration(RecommendedLiveEpisodePaddingDecoration(context))
        binding.recyclerView.adapter = adapter
        // PagerSnapHelper makes each fling settle on a single item.
        val helper: SnapHelper = PagerSnapHelper()
        helper.attachToRecyclerView(binding.recyclerView)
    }

    @JvmField
    var categoryRecommend: CategoryRecommend? = null

    /** Shows a for-you row of episodes: its name and its episodes (each without its podcast). */
    fun bind(category: CategoryRecommend?) {
        // A null category clears the header and passes null data to the adapter.
        categoryRecommend = category
        binding.headerText.text = category?.name
        adapter.setNewData(category?.episodes?.map { EpiPdc(it, null) })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Quietly cancels any pending subscription on detach.
        TaskUtils.unsubscribeQuietly(disposable)
    }
}
