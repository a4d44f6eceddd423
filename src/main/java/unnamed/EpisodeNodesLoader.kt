package unnamed

import kotlin.jvm.internal.Ref
import com.elrinix.app.podcast.model.Episode
import com.elrinix.app.podcast.model.EpisodeAdapterNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

suspend fun loadEpisodeNodes(position: EpisodeAdapterNode, data: MutableList<EpisodeAdapterNode>, viewModel: EpisodeListViewModel) {

    val requestIds = mutableListOf<String>()

    // The window is at most 20 nodes, clamped to the list end; position 95 with size 100 covers 95
    // to 99.
    for (i in (position.position until (min(position.position + 20, data.size)))) {
        if (data[i].episode == null && !data[i].isLoading) {
            // Marked before the request so overlapping calls skip this id.
            data[i].isLoading = true
            requestIds.add(data[i].epiId)
        }
    }

    if (requestIds.size > 0) {
        val holder = Ref.ObjectRef<Any?>()
        // PodcastDataLoader kind 9 loads the episodes (database first, then one server request
        // for the rest) into holder.
        withContext(Dispatchers.IO) {
            PodcastDataLoader(holder, viewModel, ArrayList(requestIds), null, 9).invokeSuspend(Unit)
        }
        // Ids absent from the result, or every id on a null result, are unmarked so a later call retries them.
        val result = holder.element as List<Episode>?
        if (null != result) {
            if (result.size > 0) {
                for (i in (position.position until (min(position.position + 20, data.size)))) {
                    for (j in (result.indices)) {
                        if (data[i].epiId == result[j].id) {
                            data[i].episode = result[j]
                            data[i].isLoading = false
                            viewModel.eventChannel.emit(data[i].epiId)
                        }
                    }
                }
            }
        }
        for (i in (position.position until (min(position.position + 20, data.size)))) {
            if (data[i].episode == null && data[i].epiId in requestIds) {
                data[i].isLoading = false
            }
        }
    }
}

/**
 * The view model's prefetch task (prefetchEpisode): loads the episodes of the window starting at
 * node. The last constructor argument is the unused continuation slot of its Java call form.
 */
class EpisodeNodesLoader(
    private val node: EpisodeAdapterNode,
    private val data: MutableList<EpisodeAdapterNode>,
    private val viewModel: EpisodeListViewModel,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadEpisodeNodes(node, data, viewModel)
    }
}
