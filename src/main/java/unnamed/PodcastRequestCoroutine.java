/*
 * Suspend block that runs one blocking network request for a string input and returns its parsed
 * body, with mode choosing the request. Mode 0 checks a cached live-stream flag for a podcast id
 * and fetches that podcast's live task state only when the flag is present; any other mode fetches
 * search auto-complete suggestions. Failures become result objects carrying the exception message
 * instead of being thrown.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import com.elrinix.app.podcast.model.SearchAutoBean;
import com.elrinix.app.podcast.model.json.LiveTaskListResult;

import java.util.Arrays;

public final class PodcastRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int mode;
    public final String input;

    public PodcastRequestCoroutine(String str, Continuation continuation3, int i) {
        super(2, continuation3);
        this.mode = i;
        this.input = str;
    }

    /**
     * Makes a fresh copy bound to the new continuation, keeping input and mode, so each run starts
     * from a clean state.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.mode) {
            case 0:
                return new PodcastRequestCoroutine(this.input, completion, 0);
            default:
                return new PodcastRequestCoroutine(this.input, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation completion = (Continuation) obj2;
        // Both branches do the same: build a fresh instance and run its body at once with Unit as
        // the resume value.
        switch (i) {
            case 0:
                return ((PodcastRequestCoroutine) create(coroutineScope, completion)).invokeSuspend(unit);
            default:
                return ((PodcastRequestCoroutine) create(coroutineScope, completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = this.input;
        LiveTaskListResult result;
        switch (this.mode) {
            case 0:
                // Rethrows if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure(obj);
                try {
                    // For input "42" the key is "enable_live_stream_podcast_id_42".
                    String format = String.format("enable_live_stream_podcast_id_%s", Arrays.copyOf(new Object[]{str}, 1));
                    String cached = Analytics.getInstance().get(format);
                    Object[] objArr = {cached, format};
                    Logger3.d("is enable live stream in this podcast = %s,key = %s", objArr);
                    // Any non-null stored value counts as enabled; a missing one skips the request
                    // and returns null.
                    if (cached != null) {
                        result = ApiClient.getService().reqPodcastLiveTaskState(str).execute().body();
                    } else {
                        result = null;
                    }
                    return result;
                } catch (Exception e) {
                    LiveTaskListResult liveTaskListResult = new LiveTaskListResult();
                    liveTaskListResult.setError(e.getLocalizedMessage());
                    return liveTaskListResult;
                }
            default:
                ResultKt.throwOnFailure(obj);
                SearchAutoBean search;
                try {
                    search = ApiClient.getService().searchAutoComplete(str).execute().body();
                } catch (Exception e) {
                    Logger3.error("search fragment auto complete error = %s", e);
                    // The message goes in the second constructor slot; the other fields stay null.
                    search = new SearchAutoBean(null, e.getLocalizedMessage(), null, null);
                }
                return search;
        }
    }
}
