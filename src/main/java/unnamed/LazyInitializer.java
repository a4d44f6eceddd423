package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy values, by kind: 4 the like-value lists' repository (CacheWriter), 18 the
 * intro/outro store, 23 and 24 the gift sheet's two pages (the room's gifts, the fan club's).
 * Kinds 3, 6, 7 and 25 initialize values that their owners never read, and kind 5 (the top-like
 * view model's repository) one that is only touched before the ranking is loaded: they hold nothing.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;

    public LazyInitializer(int kind) {
        this.kind = kind;
    }

    /** The live stats screen's two lazy values (never read there): they hold nothing. */
    public LazyInitializer(Object owner, int index) {
        this.kind = -1;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
                return CacheWriter.INSTANCE;
            case 18:
                return new IntroOutroRepository();
            case 23:
                return GiftMenuHolder.newInstance(false);
            case 24:
                return GiftMenuHolder.newInstance(true);
            default:
                return null;
        }
    }
}
