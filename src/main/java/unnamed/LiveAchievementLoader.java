/*
 * One class that plays three roles, chosen by kind and by how it is called. As a Function1 with
 * kind 0 it loads the live achievement badge list for an id, reading a cached JSON copy first and
 * fetching and caching on a miss. With any other kind it cancels the HttpCallImpl in target when
 * invoked with a Throwable. As an okhttp Callback it resumes the ResumableContinuation in
 * continuation with the Response or with the failure.
 */
package unnamed;

import com.elrinix.app.podcast.model.LiveAchievementLiveResult;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class LiveAchievementLoader implements Function1, Callback {
    public final int kind;
    /**
     * A LiveAchievementViewModel for kind 0, or an HttpCallImpl for the cancel role.
     */
    public final Object target;
    /**
     * The String id for kind 0, or the ResumableContinuation for the Callback methods.
     */
    public final Object continuation;

    public LiveAchievementLoader(int kind, Object target, Object continuation) {
        this.kind = kind;
        this.target = target;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0:
                Void voidR = (Void) object;
                LiveAchievementRepository repository =
                        (LiveAchievementRepository) ((LiveAchievementViewModel) this.target).repository.getValue();
                Object[] objArr = new Object[1];
                String id = (String) this.continuation;
                objArr[0] = id;
                repository.getClass();
                // Cache key per id: id "42" gives "my_live_achievement_type_42".
                String format = String.format("my_live_achievement_type_%s", Arrays.copyOf(objArr, 1));
                String cached = Analytics.getInstance().getString(format);
                CommonBean result;
                // A cache hit is parsed with the LazyHolder type token and the network is skipped.
                if (cached != null) {
                    Lazy jsonLazy = JsonHolder.lazyParser;
                    Type type = new LazyHolder().getType();
                    result = (LiveAchievementLiveResult) AppUtils5.getJsonParser().fromJson(cached, type);
                } else {
                    result = null;
                }
                if (result == null) {
                    try {
                        result = (LiveAchievementLiveResult) ApiClient.getApi().reqLiveBadges(id).execute().body();
                        Logger4.debug("request achievement list: result = " + result);
                    } catch (Exception e) {
                        Logger4.error(StringFormatter2.concat("error: ", e));
                    }
                    // The fetched list is saved only when it carries no error.
                    if ((result != null ? result.getError() : null) == null) {
                        Lazy jsonLazy = JsonHolder.lazyParser;
                        String toJson = AppUtils5.toJson(result);
                        // cache the list for 300 (seconds)
                        Analytics.getInstance().put(300, format, toJson);
                    }
                }
                return result;
            default:
                Throwable th = (Throwable) object;
                try {
                    ((HttpCallImpl) this.target).cancel();
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        // Once the call has been canceled, the IOException is not forwarded to the continuation.
        if (!((HttpCallImpl) call).canceled) {
            ((ResumableContinuation) this.continuation).resumeWith(ResultKt.createFailure(iOException));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((ResumableContinuation) this.continuation).resumeWith(response);
    }
}
