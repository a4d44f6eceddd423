package unnamed

class LoadDataTask(
    private val viewModel: EpisodeListViewModel,
    private val titleHolder: ResultHolder,
    private val forceRefresh: Boolean,
    private val userId: String,
    private val userName: String
) {
    suspend fun load() {
        viewModel.setLoading(true)
        val podcastInfoHolder = ResultHolder()
        val episodesHolder = ResultHolder()
        val task = LoadEpisodesBlock(
            forceRefresh = forceRefresh,
            userId = userId,
            podcastInfoHolder = podcastInfoHolder,
            viewModel = viewModel,
            userName = userName,
            episodesHolder = episodesHolder,
            titleHolder = titleHolder
        )
        // The holders are read right after this returns, so the block must have filled them by
        // then.
        TaskUtils.runSuspending(IoDispatcher, task)

        viewModel.podcastInfoLive.setValue(podcastInfoHolder.value)

        @Suppress("UNCHECKED_CAST")
        val episodes = episodesHolder.value as List<Episode1>?
        viewModel.onEpisodesLoaded(titleHolder.value as String?, episodes)
        viewModel.setLoading(false)
    }
}
