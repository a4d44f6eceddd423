package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The IO part of LoadDataTask: the podcast's info (into podcastInfoHolder) and its episode list
 * nodes (into episodesHolder); a failed list load leaves its message in titleHolder.
 * userId is the podcast id and userName its id tag.
 */
class LoadEpisodesBlock(
    private val forceRefresh: Boolean,
    private val userId: String,
    private val podcastInfoHolder: Ref.ObjectRef<Any?>,
    private val viewModel: EpisodeListViewModel,
    private val userName: String,
    private val episodesHolder: Ref.ObjectRef<Any?>,
    private val titleHolder: Ref.ObjectRef<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        podcastInfoHolder.element = PodcastFollowManager.requestPodcastInfo(userId, userName)
        // The owner's menus (the episode menu's edit group, the podcast menu's) show by this flag.
        (podcastInfoHolder.element as com.elrinix.app.podcast.model.json.PodcastInfo?)?.podcast?.let { it.isMyOwn = AppUtils4.isMyPodcastId(it.id) }
        try {
            episodesHolder.element = viewModel.loadEpisodeIds(userId, userName, forceRefresh)
        } catch (e: Exception) {
            Logger4.error("load episodes error: %s", e)
            titleHolder.element = e.localizedMessage
        }
    }
}
