package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy state holders, one per kind. Kinds 7 and 8 (PlayerViewModel) and 9 to 11
 * (PlaybackViewModel) are held by their owners but never read: they hold nothing. Kind 6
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
        return null;
    }
}
