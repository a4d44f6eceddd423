/*
 * Hosts the "my live show" stats screen. onCreate inflates the binding, sets up the title bar and
 * takes a LiveStatsHost ViewModel. It then registers six observers, each a LiveStatsCallback told
 * apart by an index from 0 to 5. onStart starts loadStats in the ViewModel's scope, so stats load
 * again every time the screen becomes visible. The FAQ handlers open CommonWebViewActivity with a
 * URL string resource. The create-live sheet is shown under the tag "create_live_main", and
 * onFragmentViewCallback finds it again by that same tag.
 */
package com.elrinix.app.podcast.ui.liveroom

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.json.LiveRoom
import com.elrinix.app.podcast.ui.common.CommonWebViewActivity
import com.elrinix.app.podcast.widget.TitleBar

import kotlinx.coroutines.launch

import unnamed.LiveStatsBinding
import unnamed.AppUtils2
import unnamed.BaseActivity
import unnamed.CreateLiveDialogFragment
import unnamed.FragmentViewCallback
import unnamed.LazyInitializer
import unnamed.LiveStatsCallback
import unnamed.LiveStatsHost

class LiveStatsActivityV2 : BaseActivity(), FragmentViewCallback {
    companion object {
        /** The screen's default flag (0), read by its observers. */
        const val DEFAULT_VALUE = 0
    }

    lateinit var vm: LiveStatsHost
    lateinit var binding: LiveStatsBinding

    @JvmField var pendingTitle: String? = null
    @JvmField var liveRoom: LiveRoom? = null
    @JvmField var pendingCount: Int? = null

    /**
     * Neither value is built until first read; each is then created once by a LazyInitializer
     * given this activity and index 0 or 1.
     */
    @JvmField val lazyFirst = lazy(LazyInitializer(this, 0))

    @JvmField val lazySecond = lazy(LazyInitializer(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveStatsBinding.inflate(layoutInflater)
        addContentView(binding.root)

        titleBar.setDisplay(5)
        titleBar.init(R.drawable.back_btn_bg, 0, R.string.live_stats_my_live_show_text)
        titleBar.setListener(TitleBar.simpleListener(this, true))

        // ViewModelProvider(this) scopes vm to this activity, so the same instance survives
        // configuration changes while the observers are registered again on each onCreate.
        vm = ViewModelProvider(this).get(LiveStatsHost::class.java)
        // Observers bound to this lifecycle only receive updates while the activity is started.
        // One callback type serves all six streams, and the second argument selects the stream.
        vm.statsType.observe(this, Observer(LiveStatsCallback(this, 0)))

        vm.loading.observe(this, Observer(LiveStatsCallback(this, 1)))

        vm.toastMessage.observe(this, Observer(LiveStatsCallback(this, 2)))

        vm.detailsRequested.observe(this, Observer(LiveStatsCallback(this, 3)))

        vm.profileInfo.observe(this, Observer(LiveStatsCallback(this, 4)))

        vm.achievementData.observe(this, Observer(LiveStatsCallback(this, 5)))

        // Setting lifecycleOwner lets LiveData used in layout expressions refresh the views;
        // without it, bound values would not update after the first bind.
        binding.viewModel = vm
        binding.lifecycleOwner = this
    }

    override fun onStart() {
        super.onStart()
        // The coroutine belongs to the ViewModel, not the activity, so a load started before a
        // rotation keeps running and is cancelled only when the ViewModel is cleared.
        vm.viewModelScope.launch {
            vm.loadStats()
        }
    }

    fun engagementFaq(@Suppress("UNUSED_PARAMETER") view: View) {
        val url = getString(R.string.live_engagement_faq_url)
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("url", url)
        // The title extra is stored as an Int resource id, not as resolved text.
        intent.putExtra("title", R.string.faq)
        // The slide animation bundle is passed as start options, so the web page screen opens with
        // that transition.
        startActivity(intent, AppUtils2.getSlideAnimationBundle(this))
    }

    fun podpointsFaq(@Suppress("UNUSED_PARAMETER") view: View) {
        val url = getString(R.string.live_podpoints_faq_url)
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", R.string.faq)
        startActivity(intent, AppUtils2.getSlideAnimationBundle(this))
    }

    /**
     * Does the same as the two FAQ handlers above but takes no View parameter.
     */
    fun openMonthLevelFaq() {
        val url = getString(R.string.live_month_level_title_level_faq_url)
        val intent = Intent(this, CommonWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", R.string.faq)
        startActivity(intent, AppUtils2.getSlideAnimationBundle(this))
    }

    fun showCreateLiveDialog() {
        val dialog = CreateLiveDialogFragment()
        val bundle = Bundle()
        // The tag passed to show() must match the tag onFragmentViewCallback looks up; otherwise
        // submitted live info has no receiver.
        bundle.putString("for_what", "live")
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "create_live_main")
    }

    /** The create sheet's Live info page hands its Submit here (action 100): the sheet shown by its tag takes it. */
    override fun onFragmentViewCallback(data: String, action: Int) {
        // If no fragment has that tag or it is another type, the as? cast gives null and
        // setLiveInfo is skipped; any action other than 100 is ignored.
        if (action == 100) (supportFragmentManager.findFragmentByTag("create_live_main") as? CreateLiveDialogFragment)?.setLiveInfo(data)
    }
}
