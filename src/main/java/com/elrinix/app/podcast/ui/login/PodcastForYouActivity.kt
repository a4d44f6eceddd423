/*
 * Shows the top podcasts in a three-column grid; each row's checkbox mirrors whether that podcast
 * is in the view model's pending items. Item taps go to MultiplexedCallback, and the items, error
 * and loading streams go to PodcastForYouCallback with selectors 1 to 3. Loading starts through
 * loadTop100 in the lifecycle scope. The action button follows whatever is pending, then opens the
 * home screen with FLAG_ACTIVITY_CLEAR_TOP and passes on the redirect_to extra this screen was
 * started with.
 */
package com.elrinix.app.podcast.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.Podcast
import com.elrinix.app.podcast.ui.home.main.NewHomeActivity
import kotlinx.coroutines.launch
import unnamed.ActivityPodcastForYouBinding
import unnamed.BaseThemedActivity
import unnamed.ItemsViewModel
import unnamed.MultiplexedCallback
import unnamed.PodcastForYouCallback
import unnamed.PodcastForYouService
import unnamed.ViewModelSupplier2
import unnamed.loadTop100

/**
 * Pick podcasts you like after the first log-in: 18 of the top podcasts (three already ticked);
 * the action button follows the ticked ones and opens the home screen. Back does the same.
 */
class PodcastForYouActivity : BaseThemedActivity() {
    lateinit var binding: ActivityPodcastForYouBinding
    lateinit var adapter: BaseQuickAdapter<Podcast, BaseViewHolder>

    @Suppress("UNCHECKED_CAST")
    val viewModel: ItemsViewModel by ViewModelLazy(
        ItemsViewModel::class,
        ViewModelSupplier2(0, this) as () -> ViewModelStore,
        { defaultViewModelProviderFactory },
        ViewModelSupplier2(1, this) as () -> CreationExtras
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPodcastForYouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = object : BaseQuickAdapter<Podcast, BaseViewHolder>(R.layout.item_podcast_for_you) {
            override fun convert(helper: BaseViewHolder, item: Podcast) {
                helper.setText(R.id.tv_podcast_title, item.title)
                // The checked state is worked out from the pending items on every bind, so a
                // recycled row always shows the view model's state; the match uses Podcast
                // equality.
                helper.setChecked(R.id.cb_selected, viewModel.getPendingItems().contains(item))
                Glide.with(this@PodcastForYouActivity).load(item.logo).into(helper.getView<ImageView>(R.id.iv_podcast_logo))
            }
        }
        // Three columns, so 18 items fill six rows.
        binding.rvPodcasts.layoutManager = GridLayoutManager(this, 3)
        binding.rvPodcasts.adapter = adapter
        adapter.setOnItemClickListener(MultiplexedCallback(this, 0))
        binding.actionLayout.setOnClickListener { followAndGoHome() }
        @Suppress("UNCHECKED_CAST")
        onBackPressedDispatcher.addCallback(this, true, PodcastForYouCallback(0, this) as OnBackPressedCallback.() -> Unit)

        viewModel.items.observe(this) { PodcastForYouCallback(1, this).invoke(it) }
        viewModel.errorLiveData.observe(this) { PodcastForYouCallback(2, this).invoke(it) }
        viewModel.loadingState.observe(this) { PodcastForYouCallback(3, this).invoke(it) }
        lifecycleScope.launch { loadTop100(viewModel) }
    }

    /** Follows the ticked podcasts (if any), then opens the home screen with the log-in's redirect. */
    private fun followAndGoHome() {
        // Disabled before the coroutine starts so a second tap cannot send a second follow or open
        // home twice; it is not re-enabled because the screen finishes.
        binding.actionLayout.isEnabled = false
        // Copied into a new list, so later changes to the pending items do not alter what is sent;
        // the cast requires the pending items to be an ArrayList.
        val picked = ArrayList<Podcast>(viewModel.getPendingItems() as ArrayList<Podcast>)
        lifecycleScope.launch {
            // With nothing ticked, no follow request is made and home opens straight away.
            if (picked.isNotEmpty()) {
                PodcastForYouService().followPodcasts(picked)
            }
            val intent = Intent(this@PodcastForYouActivity, NewHomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Forwards the redirect this screen was given; a missing extra puts null.
            intent.putExtra("redirect_to", this@PodcastForYouActivity.intent.getStringExtra("redirect_to"))
            // The cast to String? selects the String overload of putExtra.
            intent.putExtra("query", null as String?)
            startActivity(intent)
            // Finishing removes this screen so going back from home does not return to the pick.
            finish()
        }
    }

    companion object {
        @JvmField
        val stableFlags = 0
    }
}
