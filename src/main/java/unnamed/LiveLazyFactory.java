package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of the live room view model's lazy repositories: 28 the user profiles (the live
 * room's REST calls), 29 the room's requests. Kinds 26 and 27 hold nothing yet.
 */
public final class LiveLazyFactory implements Function0 {
    public final int kind;

    public LiveLazyFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 28:
                return CacheWriter.INSTANCE;
            case 29:
                return new LiveRoomRepository();
            default:
                return null;
        }
    }
}
