/*
 * Coroutine body that yields the following-menu list, from the local cache or from the API. It
 * always returns a CommonBean and never throws for cache, network or HTTP failures. Those failures
 * come back as a FollowingMenuListResult that carries an error message. invoke builds a fresh
 * instance that carries forceUpdate and runs invokeSuspend on it.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.elrinix.app.podcast.model.FollowingMenuListResult;
import com.elrinix.app.podcast.model.json.CommonBean;

import retrofit2.Response;

public final class FollowingMenuFetchBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean forceUpdate;

    public FollowingMenuFetchBlock(boolean z, Continuation continuation) {
        super(2, continuation);
        this.forceUpdate = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FollowingMenuFetchBlock(this.forceUpdate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FollowingMenuFetchBlock) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, that failure is rethrown here.
        ResultKt.throwOnFailure(obj);
        boolean forceUpdate = this.forceUpdate;
        Logger3.d("request following menu list: forceUpdate = ".concat(String.valueOf(forceUpdate)));
        CommonBean result;
        try {
            result = JobKey.loadFollowingMenuCache();
            // The cached list is used unless it is missing or an update is forced.
            if (result == null || forceUpdate) {
                // execute() is the blocking Retrofit call, so it holds up the coroutine's current
                // thread until the response arrives.
                Response execute = ApiClient.getService().reqFollowingMenuList().execute();
                if (execute.isSuccessful()) {
                    result = (FollowingMenuListResult) execute.body();
                    // Only responses that pass the OK check are cached, serialized to JSON under
                    // the my_following_menu_list key. A successful HTTP response with a non-OK
                    // body is still returned, but it is not stored.
                    if (CommonBean.isOk(result)) {
                        Analytics j = Analytics.getInstance();
                        kotlin.Lazy gsonHolder = LazyHolder.lazyInstance;
                        j.put(604800, "my_following_menu_list", AppUtils5.toJson(result));
                    }
                } else {
                    // A non-2xx reply becomes an error result, so a 404 yields the message "Error,
                    // code = 404".
                    FollowingMenuListResult errorResult = new FollowingMenuListResult();
                    errorResult.setError("Error, code = " + execute.code());
                    result = errorResult;
                }
            }
        } catch (Exception e) {
            FollowingMenuListResult followingMenuListResult = new FollowingMenuListResult();
            followingMenuListResult.setError(e.getLocalizedMessage());
            result = followingMenuListResult;
        }
        Logger3.d("req following menu: %s", result);
        return result;
    }
}
