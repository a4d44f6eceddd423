/*
 * Shows how much AI processing time a podcast has left and lets the user go on to turn a draft
 * into an episode. The podcast id, draft id and id tag arrive as intent extras, are kept in
 * fields, and are passed on unchanged to AiUploadActivity once the user confirms. Usage comes from
 * the view model's state flow, which is collected only while the screen is at least started, and
 * only a success state redraws anything. An AiUpgradeEvent on the event bus tells the view model
 * to mark itself ready.
 */
package com.elrinix.app.podcast.ui.ai

import com.elrinix.app.podcast.model.Podcast
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.model.AiGetUsageResult
import kotlinx.coroutines.launch
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewLifecycleCallbacks
import unnamed.AiStateClickListener
import unnamed.AiStateTitleBarListener
import unnamed.AiUpgradeEvent
import unnamed.AiUsageSuccess
import unnamed.AppUtils2
import unnamed.AppUtils4
import unnamed.BaseActivity
import unnamed.LayoutBinding2
import unnamed.PlayerViewModel
import unnamed.SwitchFunction

/**
 * Show the usage, i.e. left seconds for user to check if AI is available or not
 *
 */
class AiStateActivity : BaseActivity() {

    /**
     * If SwitchFunction kind 4 returns something other than a ViewModelProvider.Factory, the cast
     * throws on first access to viewModel.
     */
    val viewModel: PlayerViewModel by viewModels(factoryProducer = { SwitchFunction(this, 4).invoke() as ViewModelProvider.Factory })

    lateinit var mBinding: LayoutBinding2

    /**
     * These three fields are filled from the intent in onCreate and forwarded to AiUploadActivity;
     * each is null when its extra was not supplied.
     */
    @JvmField
    var podcastId: String? = null
    @JvmField
    var draftId: String? = null
    @JvmField
    var podcastIdTag: String? = null

    companion object {
        const val DEFAULT_FLAG = 0

        /** Opens the AI screen for a draft to be made into an episode of the podcast. */
        @JvmStatic
        fun publishToPodcast(context: Context, draftId: String?, podcast: Podcast) {
            val intent = Intent(context, AiStateActivity::class.java)
            // These keys must match the ones onCreate reads.
            intent.putExtra("draft_id", draftId)
            intent.putExtra("podcast_id", podcast.id)
            intent.putExtra("podcast_id_tag", podcast.idTag)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        podcastId = intent.getStringExtra("podcast_id")
        draftId = intent.getStringExtra("draft_id")
        podcastIdTag = intent.getStringExtra("podcast_id_tag")

        mBinding = LayoutBinding2.inflateAiState(layoutInflater)
        addContentView(mBinding.root)

        titleBar.setDisplay(7)
        titleBar.init(R.drawable.back_btn_bg, R.drawable.activate_fan_club_faq, R.string.pb_ai)
        titleBar.setListener(AiStateTitleBarListener(this))

        // This is the button that showUsage reveals; a tap before usage has loaded returns at once
        // inside startAiProcess.
        mBinding.secondaryView.setOnClickListener { startAiProcess() }
        mBinding.labelView.setOnClickListener(AiStateClickListener(this, 1))

        mBinding.footerView.setOnClickListener(AiStateClickListener(this, 2))

        lifecycle.addObserver(viewModel)

        // Collection stops below STARTED and starts again on return, so the usage is redrawn from
        // whatever the flow emits at that point.
        lifecycleScope.launch {
            viewModel.scope
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    if (state is AiUsageSuccess) {
                        showUsage(state.result)
                    }
                }
        }
        // Paired with the unregister in onDestroy, so upgrade events reach this activity only
        // while it exists.
        EventBus.getDefault().register(this)
    }

    /**
     * Nothing happens until usage has loaded. A private blog gets a message and stops there;
     * otherwise only the confirm button of the upgrade dialog opens AiUploadActivity with the same
     * three ids.
     */
    fun startAiProcess() {
        val result = (viewModel.scope.value as? AiUsageSuccess)?.result ?: return
        if (result.blogType == "private") {
            AppUtils2.showMessageDialog(this, getString(R.string.ai_unavailable_for_private))
            return
        }

        AppUtils4.showUpgradeDialog(this, object : ViewLifecycleCallbacks {
            override fun onConfirm() {
            val intent = Intent(this@AiStateActivity, AiUploadActivity::class.java)
            intent.putExtra("podcast_id", podcastId)
            intent.putExtra("draft_id", draftId)
            intent.putExtra("podcast_id_tag", podcastIdTag)
            startActivity(intent)
            }

            override fun onCancel() {}
        }, getString(R.string.get_pb_ai_msg))
    }

    /** Redraws the usage from the view model's current state, once it has loaded. */
    fun updateViewState() {
        (viewModel.scope.value as? AiUsageSuccess)?.let { showUsage(it.result) }
    }

    /**
     * With an integer leftSeconds, the time splits into whole hours and leftover minutes and drops
     * the seconds: 5430 gives 5430/3600 = 1 hour and (5430/60) % 60 = 90 % 60 = 30 minutes.
     */
    fun showUsage(state: AiGetUsageResult) {
        mBinding.containerView.visibility = View.VISIBLE
        (mBinding.actionView as TextView).text = getString(
            R.string.available_ai_time, state.leftSeconds / 3600, (state.leftSeconds / 60) % 60
        )
        mBinding.secondaryView.visibility = View.VISIBLE
        (mBinding.secondaryView as TextView).text = getString(R.string.start_ai_process)
        mBinding.tertiaryView.visibility = View.GONE
    }


    /**
     * Runs on the main thread because of ThreadMode.MAIN; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAiUpgradeOk(event: AiUpgradeEvent) {
        viewModel.markReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
