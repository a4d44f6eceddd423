/*
 * Runs the upload-and-create step that turns a saved draft into an AI episode, showing progress
 * and offering a retry or an upgrade when it fails. On a resume with no draft loaded yet, the
 * draft is read on the IO dispatcher, stored in the view model and handed to AiEpisodePreCheck.
 * Later outcomes reach the screen only through the view model's flows, which the extension
 * properties at the top cast and map to booleans, text and error messages. onCreate collects those
 * flows to toggle the spinner, update the percentage, show dialogs or close the screen.
 * errorDialog holds the open failure dialog so that onResume can replace it instead of sending the
 * request again.
 */
package com.elrinix.app.podcast.ui.ai

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.widget.WaveProgressView
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.coroutines.launch
import unnamed.ActivityMyDraftsBinding as AudioEditBinding
import unnamed.BaseActivity
import unnamed.ClickHandler
import unnamed.DialogButtonListener
import unnamed.DispatchHolder
import unnamed.ErrorReporter
import unnamed.Logger3
import unnamed.AiEpisodePreCheck
import unnamed.EpisodeDraftDao
import unnamed.PlaybackViewModel
import unnamed.SwitchFunction
import com.elrinix.app.podcast.model.CreateAiEpisodeCheckResult
import com.elrinix.app.podcast.model.CreateAiEpisodeResult
import com.elrinix.app.podcast.model.EpisodeDraft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.withContext

// activity_ai_uploading's views in the shared binding's slots (its ConstraintLayout/AVLoadingIndicatorView/... constructor)
private val AudioEditBinding.playbackContainer get() = headerView as ConstraintLayout
/**
 * Each getter casts on every access, so a view of another type in that slot throws only when the
 * getter is first used.
 */
private val AudioEditBinding.tvNotCloseHint get() = footerView as TextView
private val AudioEditBinding.tvUpdateLabel get() = actionView as TextView

// The upload screen's states, read from the view model's check result (lastResult), create result
// (selectedChannel), request flag (loadingFlag) and upload progress in percent (retryCount).
private val PlaybackViewModel.createResult get() = (selectedChannel as Flow<*>).map { it as CreateAiEpisodeResult? }
/**
 * Started means a create result exists and has no error; a null result, meaning nothing yet,
 * counts as not started.
 */
private val PlaybackViewModel.flowStarted get() = createResult.map { it != null && it.error == null }
/**
 * True only once the result names an episode id; an error result without an id stays false.
 */
private val PlaybackViewModel.aiProcessDone get() = createResult.map { it?.episodeId != null }
/**
 * Anything other than exactly true, including null, reads as not processing.
 */
private val PlaybackViewModel.processing get() = (loadingFlag as Flow<*>).map { it == true }
/**
 * A progress of 42 becomes "42%"; a null value becomes "null%".
 */
private val PlaybackViewModel.uploadMessage get() = (retryCount as Flow<*>).map { "$it%" }
/**
 * Pre-check errors and create errors come through one flow in whatever order the two sources emit,
 * and nulls are dropped, so collectors see only actual messages.
 */
private val PlaybackViewModel.uploadError
    get() = merge((lastResult as Flow<*>).map { (it as CreateAiEpisodeCheckResult?)?.error }, createResult.map { it?.error }).filterNotNull()

/** Loads the draft into the view model and runs the AI episode pre-check (which uploads and creates on success). */
private suspend fun PlaybackViewModel.searchAndPlay(podcastId: String, draftId: String?) {
    // If no draft comes back, this returns before the check, so no request is sent and
    // errorMessage keeps its previous value.
    val draft = withContext(Dispatchers.IO) { EpisodeDraftDao(0).getDraftById(draftId) } ?: return
    // The draft is kept in errorMessage: onResume treats a non-null value there as already loaded,
    // and sendAiRequest reads it back for retries.
    errorMessage.value = draft
    AiEpisodePreCheck(this, podcastId, draft).run()
}

/** Retries the request for the draft already loaded. */
private fun PlaybackViewModel.sendAiRequest(podcastId: String) {
    // A retry does nothing if no draft has been loaded; the cast throws if errorMessage holds
    // something other than an EpisodeDraft.
    val draft = errorMessage.value as EpisodeDraft? ?: return
    // Unlike searchAndPlay, this does not suspend the caller: the check runs in viewModelScope, so
    // it keeps going after the activity is destroyed, until the view model is cleared.
    viewModelScope.launch { AiEpisodePreCheck(this@sendAiRequest, podcastId, draft).run() }
}

class AiUploadActivity : BaseActivity() {

    val viewModel: PlaybackViewModel by viewModels()

    lateinit var mBinding: AudioEditBinding

    var podcastId: String? = null
    var draftId: String? = null
    /**
     * The failure dialog currently shown, or null. Both dialog builders set it, and choosing retry
     * clears it.
     */
    var errorDialog: AlertDialog? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        podcastId = intent.getStringExtra("podcast_id")
        draftId = intent.getStringExtra("draft_id")
        intent.getStringExtra("podcast_id_tag")

        Logger3.d("draft id: $draftId")

        // Inflated detached, with a null parent and attachToRoot false; it is handed to
        // addContentView only after every required view has been found.
        val rootView = layoutInflater.inflate(R.layout.activity_ai_uploading, null, false)
        // Bind the required child views; a missing one is reported with its resource name
        var missingId = R.id.aiProcessingIndicator
        val aiProcessingIndicator =
            ViewBindings.findChildViewById<AVLoadingIndicatorView>(rootView, R.id.aiProcessingIndicator)
        if (aiProcessingIndicator != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(rootView, R.id.divider)
            if (divider != null) {
                missingId = R.id.iv_right_arrow
                // iv_right_arrow, tv_playback and tv_saved_hint are only checked for presence;
                // they are not passed into the binding.
                if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.iv_right_arrow) != null) {
                    missingId = R.id.ivUploadingIcon
                    val ivUploadingIcon = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivUploadingIcon)
                    if (ivUploadingIcon != null) {
                        // The root is cast to ConstraintLayout only after the first four children
                        // have been found; a root of another type throws here.
                        val rootLayout = rootView as ConstraintLayout
                        missingId = R.id.pbLoading
                        val pbLoading =
                            ViewBindings.findChildViewById<CircularProgressIndicator>(rootView, R.id.pbLoading)
                        if (pbLoading != null) {
                            missingId = R.id.playbackContainer
                            val playbackContainer =
                                ViewBindings.findChildViewById<ConstraintLayout>(rootView, R.id.playbackContainer)
                            if (playbackContainer != null) {
                                missingId = R.id.tvNotCloseHint
                                val tvNotCloseHint = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvNotCloseHint)
                                if (tvNotCloseHint != null) {
                                    missingId = R.id.tv_playback
                                    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_playback) != null) {
                                        missingId = R.id.tv_saved_hint
                                        if (ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_saved_hint) != null) {
                                            missingId = R.id.tvUpdateLabel
                                            val tvUpdateLabel =
                                                ViewBindings.findChildViewById<TextView>(rootView, R.id.tvUpdateLabel)
                                            if (tvUpdateLabel != null) {
                                                missingId = R.id.waveProgressView
                                                val waveProgressView = ViewBindings.findChildViewById<WaveProgressView>(
                                                    rootView,
                                                    R.id.waveProgressView
                                                )
                                                if (waveProgressView != null) {
                                                    // The found views are passed in the binding
                                                    // constructor's order, and mBinding is assigned
                                                    // before any collector that reads it is launched.
                                                    mBinding = AudioEditBinding(
                                                        rootLayout, aiProcessingIndicator, divider, ivUploadingIcon,
                                                        pbLoading, playbackContainer, tvNotCloseHint, tvUpdateLabel,
                                                        waveProgressView
                                                    )

                                                    addContentView(rootLayout)

                                                    applyStatusBarColor(resources.getColor(R.color.live_audio_live_audio_bg))

                                                    titleBar.init(
                                                        0,
                                                        0,
                                                        R.string.ai_processing
                                                    )
                                                    titleBar.setBackgroundColor(
                                                        resources.getColor(R.color.live_audio_live_audio_bg)
                                                    )
                                                    // The !! throws if the title bar has no
                                                    // bottom_divider_line view.
                                                    titleBar
                                                        .findViewById<View>(R.id.bottom_divider_line)!!
                                                        .setVisibility(View.GONE)
                                                    titleBar.setTitleColor(
                                                        resources.getColor(R.color.white_color_always)
                                                    )

                                                    mBinding.playbackContainer.setOnClickListener(ClickHandler(this, 3))

                                                    // Each of the five collectors runs only while the
                                                    // activity is at least STARTED, and
                                                    // flowWithLifecycle restarts each one when the
                                                    // screen comes back.
                                                    lifecycleScope.launch {
                                                        viewModel.flowStarted.flowWithLifecycle(lifecycle).collect { started ->
                                                            if (started) {
                                                                // Each true value launches another
                                                                // observeUploadState coroutine, so repeated true
                                                                // emissions or restarts start it again.
                                                                observeUploadState()
                                                            }
                                                        }
                                                    }

                                                    lifecycleScope.launch {
                                                        viewModel.processing.flowWithLifecycle(lifecycle).collect { processing ->
                                                            setProcessingVisible(processing)
                                                        }
                                                    }

                                                    // The dialog is chosen by the pre-check value held
                                                    // when the message arrives, not by which source
                                                    // emitted it: a message equal to that check's error,
                                                    // with an upgrade source present, opens the upgrade
                                                    // dialog, and any other message opens retry.
                                                    lifecycleScope.launch {
                                                        // A null error text falls back to the generic upload
                                                        // failure message.
                                                        // A check refused with an upgrade source offers the upgrade instead.
                                                        viewModel.uploadError.flowWithLifecycle(lifecycle).collect { errorText ->
                                                            val check = viewModel.lastResult.value as CreateAiEpisodeCheckResult?
                                                            if (check?.error == errorText && check?.appUpgradeSource != null) showUpgradeDialog(check)
                                                            else showRetryDialog(errorText ?: getString(R.string.upload_failed))
                                                        }
                                                    }

                                                    lifecycleScope.launch {
                                                        viewModel.uploadMessage.flowWithLifecycle(lifecycle).collect { message ->
                                                            mBinding.tvUpdateLabel.text = message
                                                        }
                                                    }

                                                    lifecycleScope.launch {
                                                        // The screen closes as soon as any create result
                                                        // carries an episode id, even if that result also
                                                        // has an error set.
                                                        viewModel.aiProcessDone.flowWithLifecycle(lifecycle).collect { done ->
                                                            if (done) {
                                                                finish()
                                                            }
                                                        }
                                                    }
                                                    // Returning here skips the report below, which is
                                                    // reached only when some lookup returned null.
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package-qualified name of missingId, so the message names the
        // exact view that the layout lacks.
        ErrorReporter.fail("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()

        // A held dialog is dismissed and replaced by the generic retry dialog, whatever its text
        // or kind, so an upgrade dialog also becomes a retry dialog, and no request is sent.
        // showRetryDialog returns Unit, so the elvis branch runs only when errorDialog is null.
        errorDialog?.let {
            it.dismiss()

            showRetryDialog(getString(R.string.upload_failed))
        } ?: let {
            val searchViewModel = viewModel
            // Requires the podcast_id extra: the !! throws when it was absent, even if a draft is
            // already loaded.
            val id = podcastId!!
            val draft = draftId
            // The launch uses viewModelScope, so the lookup and the check are not cancelled when
            // the activity stops or rotates.
            if (searchViewModel.errorMessage.value == null) searchViewModel.viewModelScope.launch {
                // Runs on a resume with no error dialog held, only while no draft has been loaded yet.
                searchViewModel.searchAndPlay(id, draft)
            }
        }
    }

    fun observeUploadState() {
        // The SwitchFunction kind 5 call runs in lifecycleScope, so it is cancelled when the
        // activity is destroyed; each call starts another coroutine without stopping earlier ones.
        val onStarted = SwitchFunction(this, 5)
        lifecycleScope.launch {
            onStarted.invoke()
        }
    }

    /**
     * The container's visibility and the hint text always change together; INVISIBLE rather than
     * GONE keeps the container's space, so the layout around it does not shift.
     */
    fun setProcessingVisible(isShowing: Boolean) {
        if (isShowing) {
            mBinding.playbackContainer.visibility = View.VISIBLE
            mBinding.tvNotCloseHint.text = getString(R.string.ai_processing_now)
        } else {
            mBinding.playbackContainer.visibility = View.INVISIBLE
            mBinding.tvNotCloseHint.text = getString(R.string.do_not_close_page)
        }
    }

    /** Both buttons go to DispatchHolder kind 3: upgrade opens the AI episodes page, later closes the screen. */
    fun showUpgradeDialog(check: CreateAiEpisodeCheckResult) {
        // One holder serves both buttons, which are told apart only by the second
        // DialogButtonListener argument: 0 for the positive button, 1 for the negative.
        val callbacks = DispatchHolder(3, this, check)
        errorDialog = AlertDialog.Builder(this).setTitle(R.string.message_title).setMessage(check.error)
            .setPositiveButton(R.string.add, DialogButtonListener(callbacks, 0)).setNegativeButton(R.string.later, DialogButtonListener(callbacks, 1)).show()
    }

    fun showRetryDialog(text: String) {
        // Retry clears errorDialog before sending, so a resume during the new request does not
        // replace a dialog. It resends with the draft already loaded and needs podcastId to be
        // non-null. Cancel closes the screen.
        errorDialog = AlertDialog.Builder(this)
            .setMessage(text)
            .setPositiveButton(R.string.retry) { _, _ ->
                errorDialog = null
                viewModel.sendAiRequest(podcastId!!)
                observeUploadState()
            }.setNegativeButton(R.string.cancel) { _, _ ->
                finish()
            }.show()
    }
}
