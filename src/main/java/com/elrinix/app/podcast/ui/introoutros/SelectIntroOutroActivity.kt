package com.elrinix.app.podcast.ui.introoutros

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.IntroOutroMusic
import com.elrinix.app.podcast.widget.TitleBar
import com.google.android.material.tabs.TabLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import unnamed.BackgroundMusicViewModel
import unnamed.BaseActivity
import unnamed.IntroOutroRepository
import unnamed.IntroOutroSelectedEvent
import unnamed.SuspendBlock
import unnamed.ViewModelFactoryProvider4

/**
 * Pick intros and outros for the drafts: two lists (all of the server's, and the downloaded
 * ones); a row can be played, downloaded, and added. Leaving after adding one tells the drafts
 * (IntroOutroSelectedEvent).
 */
class SelectIntroOutroActivity : BaseActivity() {

    @Suppress("UNCHECKED_CAST")
    val viewModel: BackgroundMusicViewModel by ViewModelLazy(
        BackgroundMusicViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider4(this) as () -> ViewModelProvider.Factory,
        { defaultViewModelCreationExtras }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_select_bg_music)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.intro_outro)
        titleBar.setListener(TitleBar.simpleListener(this))

        // The layout's pager is the support ViewPager (the background music screen's); its tabs take their titles from it.
        val pager = requireViewById<ViewPager>(R.id.bg_musics_view_pager)
        pager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment = IntroOutroListFragment.newInstance(position)
            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.intro_outro_all else R.string.intro_outro_downloaded)
        }
        requireViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(pager)

        val loading = requireViewById<View>(R.id.pb_loading)
        loading.visibility = View.VISIBLE
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { IntroOutroRepository().loadIntroOutros() }
            loading.visibility = View.GONE
            if (result?.error != null) {
                viewModel.errorMessage.value = result.error
            }
            viewModel.setMusics(result?.musics)
        }
    }

    /** Leaving after adding intros or outros first makes each a draft (the view model's import), then tells the drafts. */
    override fun finish() {
        @Suppress("UNCHECKED_CAST")
        val all = viewModel.musicLists[0].value as List<IntroOutroMusic>?
        if (viewModel.pendingEvents.value == true || all?.any { it.downloadState == 3 } != true) return super.finish()
        lifecycleScope.launch {
            (SuspendBlock(viewModel, null, 27) as suspend CoroutineScope.() -> Any?).invoke(this)
            EventBus.getDefault().post(IntroOutroSelectedEvent())
            super@SelectIntroOutroActivity.finish()
        }
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
