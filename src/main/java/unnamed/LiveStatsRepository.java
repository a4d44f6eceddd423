package unnamed;

/**
 * Store of the live stats screen (made lazily by ProviderFactory2 kind 2): the stats and the
 * achievement goals loads (PodcastDataLoader kind 6, SuspendBlock kind 18) run against it; it holds
 * no state of its own.
 */
public final class LiveStatsRepository {
}
