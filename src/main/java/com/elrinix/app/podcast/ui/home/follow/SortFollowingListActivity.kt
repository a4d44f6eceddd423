/*
 * Lets the podcasts of one folder be reordered by dragging, shown as a grid or a list. onCreate
 * reads the saved display format: 1 selects a three-column grid with spacing decoration and square
 * logos, and any other value selects a vertical list. It then builds the matching adapter, wires
 * drag-and-drop to it, observes three ViewModel LiveData streams through callbacks indexed 0 to 2,
 * and last launches loading of the folder named by the folder_id extra. The inner adapter reads
 * displayFormat and logoWidthInGrid from the activity, so both must be set before items bind.
 */
package com.elrinix.app.podcast.ui.home.follow

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Podcast
import kotlinx.coroutines.launch
import unnamed.ActivitySortFollowingListBinding
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.DragStateListener
import unnamed.ItemSpacingDecoration
import unnamed.ListViewModel
import unnamed.Logger3
import unnamed.ObserverWrapper
import unnamed.SortFollowingListCallback
import unnamed.SortFollowingTitleListener
import unnamed.TokenStorage
import java.util.Date
import unnamed.ImageLoader2

class SortFollowingListActivity : BaseActivity() {
    /**
     * This instance is a placeholder; onCreate always replaces it before the RecyclerView or drag
     * helper is given an adapter.
     */
    var adapter = SortFollowingListAdapter(R.layout.follower_list_item_layout)
    lateinit var vm: ListViewModel
    lateinit var binding: ActivitySortFollowingListBinding
    var displayFormat = DEFAULT_VALUE
    var spanCount = DEFAULT_VALUE
    var logoWidthInGrid = DEFAULT_VALUE
    var itemPadding = DEFAULT_VALUE
    var rvPadding = DEFAULT_VALUE
    /**
     * -1 is also the fallback when the intent carries no folder_id.
     */
    var folderId = -1
    val itemDecoration: ItemSpacingDecoration = ItemSpacingDecoration(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySortFollowingListBinding.inflate(layoutInflater)
        binding.setLifecycleOwner(this)
        setContentLayoutView(binding.getRoot())
        vm = ViewModelProvider(this).get(ListViewModel::class.java)

        titleBar.init(R.drawable.back_btn_bg, DEFAULT_VALUE, R.string.sort)
        titleBar.setRightBtnText(getString(R.string.done))
        titleBar.setListener(SortFollowingTitleListener(this))
        displayFormat = TokenStorage.getInt2(this, DEFAULT_VALUE, "following_list_display_format")
        this.spanCount = 3
        this.itemPadding = AppUtils2.dpToPx(this, 5)
        val i = AppUtils2.dpToPx(this, 15)
        this.rvPadding = i
        // Screen width minus item and list padding, split evenly across the grid columns
        logoWidthInGrid = ((resources.displayMetrics.widthPixels - ((this.itemPadding * this.spanCount * 2) + (i * 2))) * 1.0f / spanCount).toInt()
        Logger3.d("item padding = $itemPadding, rvPadding = $rvPadding, logoWidthInGrid = $logoWidthInGrid")
        if (this.displayFormat == 1) {
            binding.recyclerView.layoutManager = GridLayoutManager(this, this.spanCount, RecyclerView.VERTICAL, false)
            adapter = SortFollowingListAdapter(R.layout.following_podcast_item_grid)
            binding.recyclerView.addItemDecoration(this.itemDecoration)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            adapter = SortFollowingListAdapter(R.layout.following_podcast_item)
            binding.recyclerView.removeItemDecoration(this.itemDecoration)
        }
        binding.recyclerView.adapter = adapter

        // The callback is created after the adapter swap above, so drag events act on the adapter
        // that is actually attached.
        val cb: ItemDragAndSwipeCallback = ItemDragAndSwipeCallback(this.adapter)
        val touchHelper: ItemTouchHelper = ItemTouchHelper(cb)
        touchHelper.attachToRecyclerView(binding.recyclerView)
        if (this.displayFormat == 1) {
            // In the grid the whole item is the drag handle; in the list only the iv_more_menu
            // icon is, and convert gives it the draggable image. Passing true starts a drag on
            // long-press of that view.
            this.adapter.enableDragItem(touchHelper, R.id.cl_following_item, true)
        } else {
            this.adapter.enableDragItem(touchHelper, R.id.iv_more_menu, true)
        }
        this.adapter.setOnItemDragListener(DragStateListener())

        // Each of the three streams gets its own callback, told apart by the second argument 0, 1
        // or 2.
        vm.getDataList().observe(
            this,
            ObserverWrapper(
                SortFollowingListCallback(this,0), 28
            ))
        vm.responseData.observe(
            this,
            ObserverWrapper(
                SortFollowingListCallback(this,1), 28
            ))
        vm.eventData.observe(
            this,
            ObserverWrapper(
                SortFollowingListCallback(this,2), 28
            ))

        folderId = getIntent().getIntExtra("folder_id", -1)
        // The id is copied to a local so the coroutine uses the value read here.
        val folder = folderId
        // Launched in viewModelScope, so the load is tied to the ViewModel's lifetime rather than
        // this activity's.
        vm.viewModelScope.launch {
            vm.loadFolderPodcasts(folder)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Binds nullable Podcast items for both layouts; a null item hides the date line, because its
     * publish time falls back to 0.
     */
    inner class SortFollowingListAdapter: BaseItemDraggableAdapter<Podcast?, BaseViewHolder>  {
        constructor(layoutResId: Int) : super(layoutResId, null)

        override fun convert(helper: BaseViewHolder, item: Podcast?) {
            helper.setText(R.id.tv_podcast_title, item?.title)
            // lastPublishTime is treated as seconds, so 3600 becomes 3,600,000 ms, and the age
            // shown is the current time minus that instant. A value of 0 or less hides the date.
            if ((item?.lastPublishTime ?: 0) > 0) {
                val episodeDate = Date((item?.lastPublishTime ?: 0) * 1000L)
                helper.setVisible(R.id.tv_episode_publishdate, true)
                helper.setText(
                    R.id.tv_episode_publishdate,
                    AppUtils2.formatTimeAgo(Date().time - episodeDate.time, this@SortFollowingListActivity)
                )
            } else {
                helper.setVisible(R.id.tv_episode_publishdate,false)
            }
            val logo: ImageView = helper.getView(R.id.iv_pdc_logo)
            // Grid cells get a square logo with the width worked out in onCreate, and they set no
            // author text or drag icon.
            if (displayFormat == 1) {
                val lp: ViewGroup.LayoutParams = logo.getLayoutParams()
                lp.width = logoWidthInGrid
                lp.height = logoWidthInGrid
                Logger3.d("logoWidthInGrid: lp.width = %d", lp.width)
            } else {
                helper.setImageResource(R.id.iv_more_menu,R.mipmap.draggable_icon)
                helper.setText(R.id.tv_podcaster, java.lang.String.format("by %s", item?.author))
            }
            ImageLoader2.loadImageSimple(this@SortFollowingListActivity, item?.logo, logo)
            val premiumMask: ImageView = helper.getView(R.id.iv_premium_label)
            if (item?.premiumV2 != null) {
                // The premium badge is a quarter of the standard logo size, so 80 px gives 20 px,
                // whatever size the grid logo is.
                val defaultImageSize: Int = this@SortFollowingListActivity.resources.getDimensionPixelSize(R.dimen.following_logo_size) / 4
                // The params are rewritten only when neither measured side already equals that
                // size; a view not yet measured reports 0 for both.
                if (premiumMask.getWidth() != defaultImageSize && premiumMask.getHeight() != defaultImageSize) {
                    premiumMask.getLayoutParams().width = defaultImageSize
                    premiumMask.getLayoutParams().height = defaultImageSize
                }
                premiumMask.visibility = View.VISIBLE
            } else {
                premiumMask.visibility = View.GONE
            }
        }

    }
}
