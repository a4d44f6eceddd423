/*
 * A suspend lambda written as an explicit state machine. create binds a fresh copy to a
 * continuation, invoke runs it, and label records whether the IO fetch has started. The first pass
 * calls withContext and either gets the result at once or returns the suspended marker; on
 * resumption, label 1 skips the fetch and uses the resumed result.
 */
package unnamed;

import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.ui.podcast.page.PodcastActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Podcast page, once the podcast is shown (kind 24): the podcast's live tasks are fetched on the
 * IO dispatcher (PodcastRequestCoroutine mode 0) and handed to the view model's messageLive, whose
 * observer (PodcastActivityHandler kind 6) fills the header's live task list.
 */
public final class SearchPlayTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PodcastActivity activity;
    public final Podcast podcast;
    public final int kind;
    /**
     * 0 before the fetch and 1 after; it picks invokeSuspend's branch when the coroutine resumes.
     */
    public int label;

    public SearchPlayTask(PodcastActivity activity, Podcast podcast, Continuation continuation, int kind) {
        super(2, continuation);
        this.activity = activity;
        this.podcast = podcast;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run gets its own instance, so label starts at 0; the value argument is not used.
        return new SearchPlayTask(activity, podcast, continuation, kind);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SearchPlayTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // Set before the call, so a resumption after suspension takes the else branch instead
            // of fetching again.
            label = 1;
            result = BuildersKt.withContext(Dispatchers.getIO(), new PodcastRequestCoroutine(podcast.getId(), null, 0), this);
            if (result == suspended) {
                return suspended;
            }
        } else {
            // On resumption, result holds the withContext outcome, and a failed fetch is rethrown
            // here.
            ResultKt.throwOnFailure(result);
        }
        // Runs after withContext has returned to the coroutine's own dispatcher, not on IO.
        activity.getViewModel().getMessageLive().setValue(result);
        return Unit.INSTANCE;
    }
}
