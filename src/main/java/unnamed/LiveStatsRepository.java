package unnamed;

/**
 * The live stats screen's repository (ProviderFactory2 kind 2 builds it for the stats view model's
 * lazy). Its reads (cached stats first, then the server) run inline at its callers, PodcastDataLoader
 * and SuspendBlock, which only take it from the lazy.
 */
public final class LiveStatsRepository {
}
