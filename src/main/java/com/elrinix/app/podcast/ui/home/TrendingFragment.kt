package com.elrinix.app.podcast.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.MultipleItemRvAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.json.PodcastsPageResult
import com.elrinix.app.podcast.model.json.TrendingCategoriesResult
import com.elrinix.app.podcast.ui.categories.TopicListActivity
import kotlinx.coroutines.launch
import unnamed.BackgroundTaskCoroutine
import unnamed.BackgroundTaskCoroutine2
import unnamed.MapFunction
import unnamed.MultiTypeItemProvider
import unnamed.TrendingNode
import unnamed.TrendingPodcastsViewModel

/**
 * Trending page (a for-you shortcut): the trending categories, a header, then the trending podcasts by
 * rank, 20 a page. Its view model loads the ids and categories (BackgroundTaskCoroutine) and each page
 * (BackgroundTaskCoroutine2 kind 23, also MapFunction's load-more); MultiTypeItemProvider kind 2 binds
 * and opens a podcast row.
 */
class TrendingFragment : Fragment() {
    private val rows = ArrayList<TrendingNode>()
    private lateinit var adapter: TrendingAdapter

    fun getViewModel(): TrendingPodcastsViewModel = ViewModelProvider(this).get(TrendingPodcastsViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter = TrendingAdapter(this, rows)
        list.adapter = adapter
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = getViewModel()
        model.error.observe(viewLifecycleOwner) { showRows() }
        model.result.observe(viewLifecycleOwner) { page ->
            // Each page's podcasts join the loaded ones, which the rows' ranks and clicks index.
            (page as PodcastsPageResult?)?.podcasts?.let { if (it.isEmpty() || !model.pendingIds.containsAll(it)) model.pendingIds.addAll(it) }
            // The next pages load as the list reaches its end, once the first page is in.
            adapter.setOnLoadMoreListener(MapFunction(this, 0), view as RecyclerView)
            if (model.pendingIds.size < (model.trendingIds?.podcasts?.size ?: 0)) adapter.loadMoreComplete() else adapter.loadMoreEnd()
            showRows()
        }
        if (model.trendingIds == null) {
            lifecycleScope.launch {
                BackgroundTaskCoroutine(model).run()
                BackgroundTaskCoroutine2(model, null, 23).invokeSuspend()
            }
        }
    }

    private fun showRows() {
        val model = getViewModel()
        rows.clear()
        (model.error.value as TrendingCategoriesResult?)?.categories?.forEach { rows.add(TrendingNode(null, it, null, 0)) }
        rows.add(TrendingNode(null, null, getString(R.string.trending), 0))
        model.pendingIds.forEach { rows.add(TrendingNode(it as Podcast, null, null, 0)) }
        adapter.notifyDataSetChanged()
    }

    /** Podcast rows (view type 1) and the category and header rows (view type 0). */
    class TrendingAdapter(val fragment: TrendingFragment, rows: List<TrendingNode>) : MultipleItemRvAdapter<TrendingNode, BaseViewHolder>(rows) {
        init {
            finishInitialize()
        }

        override fun getViewType(node: TrendingNode): Int = if (node.podcast != null) 1 else 0

        override fun registerItemProvider() {
            mProviderDelegate.registerProvider(MultiTypeItemProvider(fragment, 2))
            mProviderDelegate.registerProvider(TitleRowProvider())
        }
    }

    /** A trending category (a tap opens its podcasts) or the podcasts' header. */
    class TitleRowProvider : BaseItemProvider<TrendingNode, BaseViewHolder>() {
        override fun viewType() = 0

        override fun layout() = R.layout.select_category_group_layout

        override fun convert(helper: BaseViewHolder, node: TrendingNode, position: Int) {
            helper.getView<TextView>(R.id.tv_group_category).text = node.category?.name ?: node.text
            helper.getView<View>(R.id.iv_group_arrow).visibility = if (node.category != null) View.VISIBLE else View.GONE
        }

        override fun onClick(helper: BaseViewHolder, node: TrendingNode, position: Int) {
            node.category?.let { TopicListActivity.start(mContext, it.name, it.id) }
        }
    }
}
