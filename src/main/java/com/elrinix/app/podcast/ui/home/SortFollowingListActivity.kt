/*
 * Shows the user's followed podcasts in a draggable list or three-column grid so they can reorder
 * them. The stored display format picks the layout manager, row layout and drag handle before the
 * adapter is attached, and the inner adapter reads the same format on every bind. Drag support
 * goes through an ItemTouchHelper built from the final adapter, and drag events go to
 * DragListener. The podcast list is loaded asynchronously in the stored sort order, and results,
 * errors and loading state reach the screen through the view model's LiveData.
 */
package com.elrinix.app.podcast.ui.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BaseActivity
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Podcast
import data.SortFollowingFunction
import databinding.ActivitySortFollowingBinding
import home.DragListener
import home.ErrorHandler
import home.ItemSpacingDecoration
import home.LoadResultHandler
import home.SortFollowingViewModel
import home.SortLiveDataObserver
import home.ToolbarListener
import j9.h_2
import java.util.Date
import unnamed.Logger
import com.elrinix.app.podcast.utils.RxSchedulers
import unnamed.ImageLoader2
import unnamed.TokenStorage
import unnamed.AppUtils2

class SortFollowingListActivity : BaseActivity() {

    companion object {
        /**
         * Default for the stored display format; 0 selects the list layout and 1 the grid.
         */
        const val DEFAULT_MODE = 0
    }

    lateinit var binding: ActivitySortFollowingBinding
    lateinit var viewModel: SortFollowingViewModel
    /**
     * Replaced in onCreate before it is attached, so this initial instance is never bound to the
     * RecyclerView.
     */
    var adapter = SortFollowingListAdapter(2131558688)

    /**
     * 1 means grid, any other value means list; convert reads this on every bind.
     */
    var displayFormat = 0
    var spanCount = 0
    var logoWidthInGrid = 0
    var itemPadding = 0
    var recyclerPadding = 0
    /**
     * Added only in grid mode and removed in list mode.
     */
    val itemDecoration = ItemSpacingDecoration(this)

    inner class SortFollowingListAdapter(mode: Int) : BaseItemDraggableAdapter<Podcast, BaseViewHolder>(mode, null) {

        override fun convert(helper: BaseViewHolder, item: Podcast?) {
            helper.setText(R.id.sort_following_podcast_title, item?.title)
            // A null or non-positive publish time hides the "last updated" label.
            if ((item?.last_publish_time ?: 0L) > 0L) {
                // The stored time is in seconds and is multiplied by 1000 for Date; the label
                // shows the elapsed milliseconds until now.
                val lastUpdate = Date((item?.last_publish_time ?: 0L) * 1000.toLong()).time
                val current = Date().time - lastUpdate
                helper.setText(R.id.sort_following_podcast_last_updated, AppUtils2.formatTimeAgo(current, this@SortFollowingListActivity))
                helper.setVisible(R.id.sort_following_podcast_last_updated, true)
            } else {
                helper.setVisible(R.id.sort_following_podcast_last_updated, false)
            }

            val imageView = helper.getView<ImageView>(R.id.sort_following_podcast_logo)
            // In the grid the logo is forced square at the computed column width; only the list
            // row gets a drag icon and an author line.
            if (displayFormat == 1) {
                val lp = imageView.layoutParams
                val len = logoWidthInGrid
                lp.width = len
                lp.height = len

                Logger.d("logoWidthInGrid: lp.width = %d", len)
            } else {
                helper.setImageResource(R.id.sort_following_podcast_drag_sort, R.drawable.icon_dragging)
                helper.setText(R.id.sort_following_podcast_author, String.format("by %s", item?.author))
            }

            ImageLoader2.loadImage(this@SortFollowingListActivity, item?.logo, imageView)

            val premiumIcon = helper.getView<ImageView>(R.id.follow_item_premium_icon)
            if (item?.premiumV2 != null) {
                // The premium badge is a quarter of the home padding dimension, and its size is
                // reset only when both the current width and height differ from it.
                val iconSize = resources.getDimensionPixelSize(R.dimen.default_home_padding) / 4
                if (premiumIcon.width != iconSize && premiumIcon.height != iconSize) {
                    premiumIcon.layoutParams.width = iconSize
                    premiumIcon.layoutParams.height = iconSize
                }
                premiumIcon.visibility = View.VISIBLE
            } else {
                premiumIcon.visibility = View.GONE
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySortFollowingBinding.inflate(layoutInflater)
        binding.lifecycleOwner = this
        setContentLayout(binding.root)


        viewModel = ViewModelProvider(this).get(SortFollowingViewModel::class.java)
        titleBar.init(R.drawable.lsn_nav_back, 0, R.string.menu_sort_following)
        titleBar.setRightBtnText(getString(R.string.bt_save))
        titleBar.setListener(ToolbarListener(this))

        // Must be read before the layout and adapter are chosen below, since both branch on it.
        displayFormat = TokenStorage.getInt2(this, DEFAULT_MODE, "following_list_display_format")
        spanCount = 3
        itemPadding = AppUtils2.dpToPx(this, 5)
        recyclerPadding = AppUtils2.dpToPx(this, 15)
        // Screen width minus both outer paddings and two item paddings per column, split over
        // three columns; with 1080 px, a recycler padding of 45 px and an item padding of 15 px
        // this gives (1080 - 90 - 90) / 3 = 300 px.
        logoWidthInGrid = ((resources.displayMetrics.widthPixels - (recyclerPadding * 2 + itemPadding * spanCount * 2)).toFloat() * 1f / spanCount).toInt()
        Logger.d("item padding = $itemPadding, rvPadding = $recyclerPadding, logoWidthInGrid = $logoWidthInGrid")


        if (displayFormat == 1) {
            val layoutManager = GridLayoutManager(this, spanCount, RecyclerView.VERTICAL, false)
            binding.recyclerView.setLayoutManager(layoutManager)
            // The adapter is swapped before setAdapter and before the drag callback is built from
            // it, so the callback drives the adapter that is actually shown.
            adapter = SortFollowingListAdapter(R.layout.layout_follow_podcast_item_grid)
            binding.recyclerView.addItemDecoration(itemDecoration)
        } else {
            val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.recyclerView.setLayoutManager(layoutManager)
            adapter = SortFollowingListAdapter(R.layout.layout_follow_podcast_item)
            binding.recyclerView.removeItemDecoration(itemDecoration)
        }
        binding.recyclerView.setAdapter(adapter)

        val itemDragAndSwipeCallback = ItemDragAndSwipeCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(itemDragAndSwipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        // The drag handle differs between the grid and the list layout
        val dragHandlerView: Int
        if (displayFormat == 1) {
            dragHandlerView = 2131362151
        } else {
            dragHandlerView = R.id.sort_following_podcast_drag_sort
        }
        // Drag starts from the handle view chosen above, which differs per layout.
        adapter.enableDragItem(itemTouchHelper, dragHandlerView, true)
        adapter.setOnItemDragListener(DragListener(this))


        viewModel.loading.observe(this, Observer(SortLiveDataObserver(this, 0)))
        viewModel.events.observe(this, Observer(EventsObserver(this)))
        // Loading state and the podcast list share one observer class, told apart by its second
        // argument.
        viewModel.podcastList.observe(this, Observer(SortLiveDataObserver(this, 1)))

        // The stored sort order, defaulting to 0, is passed into the load below.
        val orderType = TokenStorage.getInt2(this, 0, "following_list_order_by")
        // Set before the load is subscribed so the loading observer shows progress right away.
        viewModel.loading.setValue(true);

        RxSchedulers.applySchedulers().call(h_2(0)
                .g(SortFollowingFunction(orderType, 2, viewModel)))
                .k(LoadResultHandler(viewModel, 0),
                        ErrorHandler(viewModel, 0))
                .let {
                    // Handing the subscription to the view model ties its lifetime to the view
                    // model rather than to this activity.
                    viewModel.addSubscription(it)
                }
    }

}
