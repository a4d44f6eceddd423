/*
 * A coroutine body that hands the comment text, its parent and reply comment ids and the flag
 * straight to the view model's addComment. It has no suspension point of its own, so one run
 * finishes the whole task and any failure thrown by addComment escapes to the coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine body that posts a podcast comment through the comment view model (result: PodcastResultCallback). */
public final class PostCommentTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean flag;
    public final UserProfileViewModel viewModel;
    public final String content;
    public final String parentCommentId;
    public final String replyCommentId;

    public PostCommentTask(boolean flag, UserProfileViewModel viewModel, String content, String parentCommentId, String replyCommentId, Continuation continuation) {
        super(2, continuation);
        this.flag = flag;
        this.viewModel = viewModel;
        this.content = content;
        this.parentCommentId = parentCommentId;
        this.replyCommentId = replyCommentId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies all five captured values into a new task tied to the given continuation, because
        // invoke runs that copy rather than this instance.
        return new PostCommentTask(flag, viewModel, content, parentCommentId, replyCommentId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PostCommentTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The incoming result is never read, and the call runs on whatever dispatcher launched
        // this coroutine.
        viewModel.addComment(flag, content, parentCommentId, replyCommentId);
        return Unit.INSTANCE;
    }
}
