package unnamed;

import kotlin.jvm.functions.Function0;

/** Initializers of lazy services, one per kind: 0 is the media browser's playlist repository, 24 the super fan gift queue. */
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
            case 24:
                // SuperFanGiftManager's queue of super fan gifts, per sending user.
                return new com.elrinix.app.podcast.widget.GiftQueue();
            default:
                return null;
        }
    }
}
