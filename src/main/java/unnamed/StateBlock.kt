package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.elrinix.app.podcast.R
import com.elrinix.app.podcast.events.PlayerProgressEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the bookmark view model's flows into the bookmark sheet: kind 0 its page requests
 * (the page goes into the sheet's container; a locked one closes the sheet, the player opens the
 * purchase), kind 1 its close requests.
 */
class StateBlock(private val owner: EpisodeBookmarkDialogFragment, private val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val page: Fragment = when ((value as Pair<*, *>).first) {
                    "bookmark_menu" -> BookmarkDialogFragment()
                    "add_bookmark" -> {
                        // The bookmark starts at the playing position and runs to the episode's end.
                        val progress = MediaPlaybackManager.subtitleLiveData.value as PlayerProgressEvent?
                        val duration = progress?.duration ?: 0L
                        AddBookmarkFragment().apply {
                            arguments = bundleOf(
                                "start_ts" to (progress?.position ?: 0L),
                                "duration" to if (duration > 0L) duration else progress?.parsedDuration ?: 0L,
                            )
                        }
                    }
                    "bookmark_list" -> BookmarkListFragment().apply {
                        arguments = bundleOf("epi_id" to owner.viewModel.episodeLiveData.value?.id)
                    }
                    else -> {
                        owner.dismiss()
                        return
                    }
                }
                owner.childFragmentManager.beginTransaction().replace(R.id.container, page).commit()
            }
            else -> owner.dismiss()
        }
    }
}
