/*
 * A flow collector whose emit takes one of three paths, chosen by id. Id 0 keeps a shared counter
 * and forwards values to a wrapped collector once the counter has reached one. Id 1 stores the
 * first value that passes a suspend predicate into a shared reference, then throws
 * AbortFlowException to end collection early. Any other id treats each value as a loaded episode
 * id for a PodcastActivity: it refreshes the matching row of the episode list, then either opens
 * the episode menu or shows a share hint dialog.
 */
package unnamed

import android.app.AlertDialog
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The meaning of first and second depends on id, and emit casts them each time, so a constructor
 * call whose arguments do not fit its id fails with ClassCastException on the first emit.
 */
class EpisodeLoadCollector(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                // Skips the first value, then forwards the rest downstream
                val skipped = first as Ref.IntRef
                // Example: a counter that starts at 0 is raised to 1 by the first value, which is
                // dropped; every later value passes through.
                if (skipped.element >= 1) {
                    (second as FlowCollector<Any?>).emit(value)
                } else {
                    skipped.element = skipped.element + 1
                }
            }
            1 -> {
                // Keeps the first value matching the predicate and aborts the collection
                val predicate = first as suspend (Any?) -> Any?
                if (predicate(value) as Boolean) {
                    (second as Ref.ObjectRef<Any?>).element = value
                    // The value is stored in the shared reference before the throw, so it is still
                    // there after collection is aborted.
                    throw AbortFlowException(this)
                }
            }
            else -> {
                val loadedId = value as String?
                val activity = first as PodcastActivity
                // A null or empty id is ignored and not retried.
                if (!TextUtils.isEmpty(loadedId)) {
                    val scrollState = activity.mBinding.recyclerView.scrollState
                    Logger.d("episode is loaded: $loadedId, scroll state = $scrollState, my pub epi id = ${activity.myPubEpiId}, loaded episode id = epiId")
                    // RecyclerView rejects adapter notifications while it is computing a layout. A
                    // load that arrives then refreshes the row after the layout (the else below).
                    if (!activity.mBinding.recyclerView.isComputingLayout) {
                        val nodes = activity.viewModel.episodesLive.value
                        if (nodes != null) {
                            for ((index, node) in nodes.withIndex()) {
                                // Only the first node with a matching epiId is handled, because
                                // every branch after the match returns; later duplicates are not
                                // refreshed.
                                if (node.epiId == loadedId) {
                                    activity.mEpiAdapter.notifyItemChanged(index)
                                    // On the detail subpage, the menu opens only for the requested
                                    // episode. Clearing episodeId and subPage makes it open once.
                                    // If the node has no episode yet, the request stays pending
                                    // for a later load.
                                    if ("epi_detail" == activity.subPage) {
                                        if (loadedId == activity.episodeId) {
                                            val episode = node.episode
                                            if (episode != null) {
                                                activity.showEpisodeMenu(episode)
                                                activity.episodeId = null
                                                activity.subPage = null
                                            }
                                        }
                                        return
                                    }
                                    val myPubEpiId = activity.myPubEpiId
                                    // The hint needs both a pending published id and a share URL.
                                    // Clearing myPubEpiId after show keeps the dialog from
                                    // appearing again.
                                    if (myPubEpiId != null && activity.shareUrl != null) {
                                        Logger.d("show share hint dialog:%s", myPubEpiId)
                                        val shareTitle = activity.shareEpiTitle ?: ""
                                        Logger.d("share dialog")
                                        val view = activity.layoutInflater.inflate(R.layout.share_hint_dlg, null, false)
                                        // Id reported when a required child view is absent
                                        var missingId = R.id.tv_share_hint_ok
                                        val okButton = ViewBindings.findChildViewById<TextView>(view,
                                                R.id.tv_share_hint_ok)
                                        // missingId is moved forward before each lookup, so the
                                        // exception names the first child view that was not found.
                                        if (okButton != null) {
                                            missingId = R.id.tv_share_hint_text
                                            if (ViewBindings.findChildViewById<TextView>(view,
                                                            R.id.tv_share_hint_text) != null) {
                                                // The cast assumes the layout root is a LinearLayout
                                                // and fails for any other root.
                                                val root = view as LinearLayout
                                                val dialog = AlertDialog.Builder(activity).create()
                                                dialog.setCanceledOnTouchOutside(true)
                                                dialog.setView(root)
                                                // The OK listener receives the dialog so it can act
                                                // on it.
                                                okButton.setOnClickListener(EpisodeClickListener(activity, shareTitle, 4, dialog))
                                                dialog.show()
                                                activity.myPubEpiId = null
                                                return
                                            }
                                        }
                                        // This is reached only when a child lookup returned null;
                                        // getResourceName turns the numeric id into its resource
                                        // name.
                                        throw NullPointerException("Missing required view with ID: "
                                                + view.resources.getResourceName(missingId))
                                    }
                                    return
                                }
                            }
                        }
                    } else {
                        // A load that ended inside the layout (in the bind that asked for it, on a busy machine) comes again after it.
                        activity.mBinding.recyclerView.post { activity.lifecycleScope.launch { emit(value) } }
                    }
                }
            }
        }
    }
}
