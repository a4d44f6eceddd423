/*
 * Displays the gifts given in a live room, with the podcast's logo and title as a header. onCreate
 * reads the live task and podcast from the intent extras, builds the list and binds
 * GiftListViewModel to the layout. It starts in the empty state until loadGifts reports back. A
 * failed request keeps the empty state, while a successful one switches to the list and hands the
 * gifts to GiftAdapter.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.http.HttpCallback
import com.elrinix.app.podcast.databinding.GiftListBinding
import com.elrinix.app.podcast.model.LiveTask
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.model.RewardBean
import com.elrinix.app.podcast.ui.BaseActivity2
import com.elrinix.app.podcast.utils.DensityUtils
import com.elrinix.app.podcast.widget.TitleBar
import java.util.ArrayList

class GiftListActivity : BaseActivity2() {

    private var podcast: Podcast? = null
    private var liveTask: LiveTask? = null
    private var adapter: GiftAdapter? = null
    private var viewModel: GiftListViewModel? = null
    private var binding: GiftListBinding? = null

    private fun setupTitleBar() {
        binding?.titleBar?.setDisplay(5)
        binding?.titleBar?.init(R.drawable.back_btn_bg, 0, R.string.appreciation_list)
        binding?.titleBar?.setListener(TitleBar.simpleListener(this))
    }

    private fun setupViews() {
        binding?.rvGiftList?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding?.rvGiftList?.let {
            it.addItemDecoration(e.l.a.b.a(this).a(0, 0)
                    .c(DensityUtils.dp2px(this, 1)).b(R.color.personal_center_group_bg).b())
        }
        adapter = GiftAdapter()
        binding?.rvGiftList?.adapter = adapter

        // The header views keep their layout defaults when the podcast extra is missing or its
        // logo or title is null or empty.
        podcast?.let { podcast ->
            if (podcast.logo != null && podcast.logo!!.isNotEmpty()) {
                e.c.a.g_2.a(this).a(podcast.logo).b_5(R.mipmap.my_pdc_logo_default).a_6(R.mipmap.my_pdc_logo_default)
                        .b(g.a.a.a.c(this)).a(binding?.ivPodcastLogo)

            }
            podcast.title?.let {
                if (it.isNotEmpty()) {
                    binding?.tvPodcastTitle?.text = it
                }
            }
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this).get(GiftListViewModel::class.java)
        binding?.setViewModel(viewModel)
    }

    /**
     * Paired with showEmptyState: each one makes either the list or the empty view visible and
     * hides the other.
     */
    private fun showList(){
        binding?.emptyView?.visibility = View.GONE
        binding?.rvGiftList?.visibility = View.VISIBLE
    }

    private fun showEmptyState(){
        binding?.emptyView?.visibility = View.VISIBLE
        binding?.rvGiftList?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_audio_gift_list)
        onContentViewSet()

        // Read before setupViews, which needs podcast for the header. If liveTask is null, null
        // ids are passed to loadGifts.
        liveTask = intent.getParcelableExtra("live_room")
        podcast = intent.getSerializableExtra("live_room_podcast") as Podcast?

        setupViews()
        setupViewModel()
        setupTitleBar()
        // The empty state is the starting view, so the list stays hidden until the request
        // succeeds.
        showEmptyState()

        // Relies on setupViewModel having run first. With a null viewModel, the safe call skips
        // the request and the empty state stays.
        viewModel?.loadGifts(
            liveTask?.channelId, liveTask?.liveTaskId,
            object : HttpCallback<ArrayList<RewardBean>>(this) {
                override fun onFailure(err: String?) {
                    e.i.a.i_2.c("jd error = %s", err)

                    showEmptyState()
                }

                override fun onSuccess(response: ArrayList<RewardBean>?) {
                    showList()
                    adapter?.setGifts(response)
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()

        releaseResources()
    }

    companion object
}
