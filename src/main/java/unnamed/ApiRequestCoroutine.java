/*
 * Runs one of three API requests as a Kotlin suspend lambda, chosen by kind and given the two
 * string parameters. invoke builds a fresh copy through create and runs invokeSuspend on it, which
 * finishes in one pass because no step suspends. Kind 0 returns the response body map, kind 1
 * returns a CommonBean, and any other kind logs the click-report result and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.util.HashMap;

public final class ApiRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the request: 0 for the logo upload, 1 for feedback, anything else for the click
     * report. create and invoke carry it unchanged into each copy.
     */
    public final int kind;
    public final String param1;
    public final String param2;

    public ApiRequestCoroutine(String str, String str2, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.param1 = str;
        this.param2 = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new ApiRequestCoroutine(this.param1, this.param2, continuation, 0);
            case 1:
                return new ApiRequestCoroutine(this.param1, this.param2, continuation, 1);
            default:
                return new ApiRequestCoroutine(this.param1, this.param2, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        Object scope = obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((ApiRequestCoroutine) create(scope, continuation)).invokeSuspend(unit);
            case 1:
                return ((ApiRequestCoroutine) create(scope, continuation)).invokeSuspend(unit);
            default:
                ((ApiRequestCoroutine) create(scope, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                // Rethrows if the coroutine was resumed with a failure, before any request is
                // made.
                ResultKt.throwOnFailure(result);
                HashMap<String, String> map;
                try {
                    map = (HashMap) ApiClient.service().reqLiveLogoUploadify(this.param1, this.param2).execute().body();
                } catch (Exception e) {
                    AppLog.error(StringConcat.join("error: ", e));
                    // On any exception the caller gets null instead of a map, so it must handle a
                    // null result.
                    map = null;
                }
                return map;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                CommonBean bean;
                try {
                    // The middle argument is always the fixed string "android"; param1 goes first
                    // and param2 last.
                    bean = ApiClient.service().feedbackSubmit(this.param1, "android", this.param2).execute().body();
                } catch (Exception e) {
                    // A failed submit still yields a CommonBean, built from the exception's
                    // message with a prefix, so the exception becomes a result instead of
                    // propagating.
                    bean = new CommonBean(StringConcat.concat("Feedback failed: ", e.getLocalizedMessage()));
                }
                return bean;
            }
            default: {
                ResultKt.throwOnFailure(result);
                CommonBean bean;
                try {
                    bean = ApiClient.service().reqClickReport(this.param1, this.param2).execute().body();
                } catch (Exception e) {
                    bean = new CommonBean(e.getLocalizedMessage());
                }
                AppLog.debug("search fragment click report result = %s", bean);
                // The click report's outcome is only logged; the caller always gets Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
