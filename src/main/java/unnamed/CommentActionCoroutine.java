/*
 * Runs one moderation action on a comment for a CommentsViewModel: type 0 blocks the comment, and
 * any other type deletes it. Comments with an empty live channel id go through a blocking Retrofit
 * call, and live-channel comments go through LiveCommentRepository. HTTP errors and IOExceptions
 * do not propagate; they come back as a result object that carries an error string. create copies
 * the type, view model and comment into a new instance, and invoke runs that copy at once with
 * Unit.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import android.text.TextUtils;

import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes;
import com.elrinix.app.podcast.model.ReceiveCommentV2;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.io.IOException;

import retrofit2.Response;

public final class CommentActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the action: 0 blocks, and every other value deletes.
     */
    public final int type;
    public final ReceiveCommentV2 comment;
    public final CommentsViewModel viewModel;

    public CommentActionCoroutine(int i, Continuation continuation, CommentsViewModel viewModel, ReceiveCommentV2 comment) {
        super(2, continuation);
        this.type = i;
        this.comment = comment;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation3) {
        // A copy of any nonzero type is made with type 1, which takes the same delete branch.
        switch (this.type) {
            case 0:
                return new CommentActionCoroutine(0, continuation3, this.viewModel, this.comment);
            default:
                return new CommentActionCoroutine(1, continuation3, this.viewModel, this.comment);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Both branches are identical: a fresh instance is created and invokeSuspend is run on it
        // directly.
        switch (i) {
            case 0:
                return ((CommentActionCoroutine) create(scope, continuation)).invokeSuspend(unit);
            default:
                return ((CommentActionCoroutine) create(scope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.type;
        CommentsViewModel viewModel = this.viewModel;
        ReceiveCommentV2 comment = this.comment;
        switch (i) {
            // throwOnFailure first rethrows a failure passed in as the resume value, before any
            // network work starts.
            case 0: {
                // Block the comment's author
                ResultKt.throwOnFailure(obj);
                CommonBean bean;
                // An id that is null or "" selects the plain comment API; any other value sends
                // the request through the live comment repository.
                if (TextUtils.isEmpty(comment.getLiveChannelId())) {
                    String id = comment.getId();
                    try {
                        // execute() blocks the calling thread. A non-2xx reply becomes a
                        // CommonBean whose message is "error: " plus the HTTP code, for example
                        // "error: 404".
                        Response response = ApiClient.getApi().blockOneCommentSync(id, "").execute();
                        bean = response.isSuccessful() ? (CommonBean) response.body()
                                : new CommonBean("error: " + response.code());
                    } catch (IOException e) {
                        // A network failure gets the same shape, with the exception's message in
                        // place of the code.
                        bean = new CommonBean("error: " + e.getLocalizedMessage());
                    }
                } else {
                    bean = LiveCommentRepository.blockComment(comment.getId());
                }
                return bean;
            }
            default: {
                // Delete the comment
                ResultKt.throwOnFailure(obj);
                FanClubPostCommentCreateRes res;
                if (TextUtils.isEmpty(comment.getLiveChannelId())) {
                    String id = comment.getId();
                    try {
                        Response response = ApiClient.getApi().deleteOneCommentSync(id, "").execute();
                        if (response.isSuccessful()) {
                            res = (FanClubPostCommentCreateRes) response.body();
                            // The successful body is stamped with the requested comment id before
                            // it is returned.
                            res.setCommentId(id);
                        } else {
                            res = new FanClubPostCommentCreateRes();
                            // An HTTP failure is prefixed with "error: ", while the IOException
                            // branch below stores the bare message.
                            res.setError("error: " + response.code());
                        }
                    } catch (IOException e) {
                        res = new FanClubPostCommentCreateRes();
                        res.setError(e.getLocalizedMessage());
                    }
                } else {
                    res = LiveCommentRepository.deleteComment(comment.getId());
                }
                return res;
            }
        }
    }
}
