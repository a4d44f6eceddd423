/*
 * Runs one moderation action on a fan-club comment through the view model's commentLoader. invoke
 * builds a fresh copy via create and runs that copy's invokeSuspend with Unit. invokeSuspend
 * rethrows a failed resume result, then returns the result of the static CommentActions2 call for
 * the comment's id. It has no suspension point of its own.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.elrinix.app.podcast.model.FanClubComment;

/**
 * One class serves two coroutines chosen by kind: 0 blocks the comment, and any other value
 * deletes it.
 */
public final class FanClubCommentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final FanClubComment comment;
    public final FanClubCommentViewModel viewModel;

    public FanClubCommentCoroutine(FanClubCommentViewModel fanClubCommentViewModel, FanClubComment fanClubComment, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.viewModel = fanClubCommentViewModel;
        this.comment = fanClubComment;
    }

    /**
     * Any kind other than 0 becomes 1 in the copy, which still takes the default branch; obj is
     * ignored.
     */
    public final Continuation create(Object obj, Continuation continuation2) {
        int i = this.kind;
        FanClubComment fanClubComment = this.comment;
        FanClubCommentViewModel fanClubCommentViewModel = this.viewModel;
        switch (i) {
            case 0:
                return new FanClubCommentCoroutine(fanClubCommentViewModel, fanClubComment, continuation2, 0);
            default:
                return new FanClubCommentCoroutine(fanClubCommentViewModel, fanClubComment, continuation2, 1);
        }
    }

    /**
     * obj must be a CoroutineScope and obj2 a Continuation, or the casts throw ClassCastException.
     * Both branches are the same because the copy keeps the kind.
     */
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((FanClubCommentCoroutine) create(coroutineScope, continuation2)).invokeSuspend(unit);
            default:
                return ((FanClubCommentCoroutine) create(coroutineScope, continuation2)).invokeSuspend(unit);
        }
    }

    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        FanClubComment fanClubComment = this.comment;
        FanClubCommentViewModel fanClubCommentViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Throws if the coroutine was resumed with a failed Result, before any action is
                // sent.
                ResultKt.throwOnFailure(obj);
                CommentActions2 commentActions2 = fanClubCommentViewModel.commentLoader;
                String id = fanClubComment.getId();
                // getClass throws NullPointerException when commentLoader is null, even though the
                // static call below never uses the instance.
                commentActions2.getClass();
                return CommentActions2.blockComment(id);
            default:
                ResultKt.throwOnFailure(obj);
                CommentActions2 commentActions22 = fanClubCommentViewModel.commentLoader;
                String id2 = fanClubComment.getId();
                commentActions22.getClass();
                return CommentActions2.deleteComment(id2);
        }
    }
}
