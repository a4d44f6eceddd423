/*
 * Coroutine body run through invoke, which creates a fresh instance and executes it to completion
 * without suspending. The list and id-set updates happen together under InputMethodHelper.lock, so
 * code that reads them under the same lock sees a matching pair. Failures are logged rather than
 * thrown.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.lidroid.xutils.db.sqlite.Selector;
import com.elrinix.app.podcast.model.json.PurchasedPremiumPodcast;

import java.util.ArrayList;
import java.util.List;

/**
 * Reloads purchased premium podcasts, ordered by timestamp, from the database into the shared
 * InputMethodHelper list (and its id set).
 */
public final class PurchasedPodcastsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public PurchasedPodcastsLoader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        // The scope argument is ignored; each run gets a fresh instance with arity 2.
        return new PurchasedPodcastsLoader(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        PurchasedPodcastsLoader job = (PurchasedPodcastsLoader) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // This check sits outside the try, so a failed resume propagates instead of being logged.
        ResultKt.throwOnFailure(o);
        try {
            List list = DatabaseManager.getDbUtils().findAll(Selector.from(PurchasedPremiumPodcast.class).orderBy("timestamp", true));
            synchronized (InputMethodHelper.lock) {
                // The list is replaced by a new empty one first, so a null or empty query result
                // leaves no stale entries.
                InputMethodHelper.cachedList = new ArrayList<>();
                if (list != null && list.size() > 0) {
                    ArrayList purchased = InputMethodHelper.cachedList;
                    if (purchased != null) {
                        purchased.addAll(list);
                    }
                }
                // The ids of the list are what the premium episode checks read.
                java.util.Set<String> ids = new java.util.HashSet<>();
                // Every entry is cast to PurchasedPremiumPodcast, and duplicate ids collapse into
                // one set entry.
                for (Object podcast : InputMethodHelper.cachedList) {
                    ids.add(((PurchasedPremiumPodcast) podcast).getId());
                }
                InputMethodHelper.purchasedCache = ids;
                Logger2 logger = Logger4.logger;
                logger.tag("CheckPurchasedPremiumPodcastHelper");
                logger.log("purchased premium podcasts list = %s", InputMethodHelper.cachedList);
            }
        } catch (Exception e) {
            Object[] args = {e};
            Logger2 logger = Logger4.logger;
            logger.tag("CheckPurchasedPremiumPodcastHelper");
            logger.log("purchased premium podcasts list: error: %s", args);
        }
        return Unit.INSTANCE;
    }
}
