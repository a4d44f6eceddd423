package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy values, by kind: 4 the like-value lists' repository (CacheWriter), 7 the
 * follower list's helper, 18 the intro/outro store, 23 and 24 the gift sheet's two pages (the room's
 * gifts, the fan club's), 25 the co-host invites' requests (CacheWriter).
 * Kinds 3 and 6 initialize values that their owners never read, and kind 5 (the top-like
 * view model's repository) one that is only touched before the ranking is loaded: they hold nothing.
 */
public final class LazyInitializer implements Function0 {
    public final int kind;
    public final android.content.Context owner;

    public LazyInitializer(int kind) {
        this.kind = kind;
        this.owner = null;
    }

    /**
     * The live stats screen's two lazy arrays, read by its type menu: index 0 the stats types sent
     * to the server, 1 their names shown in the menu (same order).
     */
    public LazyInitializer(Object owner, int index) {
        this.kind = index == 0 ? -2 : -3;
        this.owner = (android.content.Context) owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 4:
            case 25:
                return CacheWriter.INSTANCE;
            case 7:
                return new FollowHelper();
            case 18:
                return new IntroOutroRepository();
            case 23:
                return GiftMenuHolder.newInstance(false);
            case 24:
                return GiftMenuHolder.newInstance(true);
            case -2:
                return owner.getResources().getStringArray(com.elrinix.app.podcast.R.array.live_stats_types);
            case -3:
                return owner.getResources().getStringArray(com.elrinix.app.podcast.R.array.live_stats_type_names);
            default:
                return null;
        }
    }
}
