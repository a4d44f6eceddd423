/*
 * Coroutine body that loads the "live_stream" upgrade result from BgMusicService's cache, fetching
 * it when the cache returns null. The result goes into a Ref.ObjectRef shared with the code that
 * created the coroutine. Both switch values run identical code; create only copies the value into
 * each new instance. invoke builds a fresh instance for the given scope and continuation and runs
 * it once with Unit.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.elrinix.app.podcast.model.json.NewEpisodeCheckResult;

public final class UpgradeCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $switching_field;
    /**
     * The shared ref is written twice on a cache miss: first with null, then with the fetched
     * result.
     */
    public final Ref.ObjectRef $upgrade;

    public UpgradeCheckCoroutine(Ref.ObjectRef ref$ObjectRef, Continuation continuation, int i) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.$switching_field = i;
        this.$upgrade = ref$ObjectRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.$switching_field) {
            case 0:
                // Each new instance gets its own continuation but the same ref, so results written
                // by any run land in one place.
                return new UpgradeCheckCoroutine(this.$upgrade, continuation, 0);
            default:
                return new UpgradeCheckCoroutine(this.$upgrade, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.$switching_field) {
            case 0:
                return ((UpgradeCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((UpgradeCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Ref.ObjectRef ref$ObjectRef = this.$upgrade;
        switch (this.$switching_field) {
            case 0:
                // throwOnFailure rethrows when this resumption carries a failure, so no lookup
                // happens after a failed resume.
                ResultKt.throwOnFailure(obj);
                NewEpisodeCheckResult b = BgMusicService.loadCachedUpgradeMusic("live_stream");
                ref$ObjectRef.value = b;
                if (b == null) {
                    b = BgMusicService.fetchUpgradeMusic("live_stream");
                    ref$ObjectRef.value = b;
                }
                // String concatenation prints null when both the cache and the fetch produce
                // nothing.
                Logger4.debug("upgrade result = " + b);
                break;
            default:
                ResultKt.throwOnFailure(obj);
                NewEpisodeCheckResult b2 = BgMusicService.loadCachedUpgradeMusic("live_stream");
                ref$ObjectRef.value = b2;
                if (b2 == null) {
                    b2 = BgMusicService.fetchUpgradeMusic("live_stream");
                    ref$ObjectRef.value = b2;
                }
                Logger4.debug("upgrade result = " + b2);
                break;
        }
        // The body has no suspension point, so it finishes in one call and always returns Unit.
        return unit;
    }
}
