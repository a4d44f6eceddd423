/*
 * Suspending body that loads a podcast and its episodes. It sets the loading flag, runs
 * LoadEpisodesBlock on Dispatchers.IO, which fills holder references, then publishes the results
 * to the view model once withContext returns. Results pass only through the Ref.ObjectRef holders;
 * titleHolder is shared with the caller.
 */
package unnamed

import com.elrinix.app.podcast.model.EpisodeAdapterNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDataTask(
    private val viewModel: EpisodeListViewModel,
    private val titleHolder: Ref.ObjectRef<Any?>,
    private val forceRefresh: Boolean,
    private val userId: String,
    private val userName: String,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { load() }
        // Starts load in the caller's frame, returning either its result or the suspended marker.
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    suspend fun load() {
        viewModel.isLoadingLive.value = true
        val podcastInfoHolder = Ref.ObjectRef<Any?>()
        val episodesHolder = Ref.ObjectRef<Any?>()
        val task = LoadEpisodesBlock(
            forceRefresh = forceRefresh,
            userId = userId,
            podcastInfoHolder = podcastInfoHolder,
            viewModel = viewModel,
            userName = userName,
            episodesHolder = episodesHolder,
            titleHolder = titleHolder
        )
        // The holders are read only after withContext resumes, so the IO block's writes are
        // complete by then. If the block throws, load exits before isLoadingLive is reset.
        withContext(Dispatchers.IO, task)

        viewModel.podcastInfoLive.setValue(podcastInfoHolder.element)

        @Suppress("UNCHECKED_CAST")
        val episodes = episodesHolder.element as List<EpisodeAdapterNode>?
        viewModel.onEpisodesLoaded(titleHolder.element as String?, episodes)
        viewModel.isLoadingLive.value = false
    }
}
