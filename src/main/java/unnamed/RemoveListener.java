package unnamed;

/**
 * What a recommended category row (RecommendedPodcastsGroup) knows about its place in the home list,
 * so "show fewer like this" can take the row out (CallbackDispatcher3).
 */
public interface RemoveListener {
}
