package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of lazy values, by kind: 4 the like-value lists' repository (CacheWriter), 7 the
 * follower list's helper, 18 the intro/outro store, 23 and 24 the gift sheet's two pages (the room's
 * gifts, the fan club's), 25 the co-host invites' requests (CacheWriter), 3 the format AacToFileEncoder's
 * codec is configured with (AAC LC, 44.1 kHz mono, 128 kbit/s, as its ADTS headers say).
 * Kind 6 initializes a value that its owner never reads, and kind 5 (the top-like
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
            case 3:
                android.media.MediaFormat format = android.media.MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1);
                format.setInteger(android.media.MediaFormat.KEY_BIT_RATE, 128000);
                format.setInteger(android.media.MediaFormat.KEY_AAC_PROFILE, android.media.MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                return format;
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
