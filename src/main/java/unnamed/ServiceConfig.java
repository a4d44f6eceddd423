package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy services, one per kind: 0 is the media browser's playlist repository, 17 the
 * search history, 18 the intro/outro store, 19 the intro/outro preview player, 24 the super fan gift
 * queue.
 */
public final class ServiceConfig implements Function0 {
    public final int kind;

    public ServiceConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return new PlaylistRepository();
            case 17:
                return new HotKeywordsHistory();
            case 18:
                return new IntroOutroRepository();
            case 19:
                return new android.media.MediaPlayer();
            case 24:
                // SuperFanGiftManager's queue of super fan gifts, per sending user.
                return new com.elrinix.app.podcast.widget.GiftQueue();
            default:
                return null;
        }
    }
}
