package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy state holders, one per kind. Kind 28 is CreateLiveFragment's profile cache
 * (CreateLiveTaskCallback). Kind 8 is the AI screen's requests
 * (PlayerViewModel.pendingState, read by its usage check, UsageRetryLambda 0). Kind 7
 * (PlayerViewModel) and 9 to 11 (PlaybackViewModel) are held by their owners but never read: they
 * hold nothing. Kind 6
 * (SharedStateViewModel.secondSource) is read as the draft store (EpisodeDraftDao), which is not
 * built yet: it answers null until then.
 */
public final class StateFactory implements Function0 {
    public final int kind;

    public StateFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 8 ? new AiEpisodeApi() : kind == 28 ? new UserProfileCache() : null;
    }
}
