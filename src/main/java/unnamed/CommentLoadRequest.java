/*
 * Wraps one blocking page request as a Kotlin function whose argument is ignored: the view model's
 * current podcast, the comment id and the offset pick the page, and it returns the response body
 * or an error result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.elrinix.app.podcast.model.CommentResultV2;
import com.elrinix.app.podcast.model.Podcast;

/** Loads one page of a podcast's comments (episodeComments/listV2 by podcast_id); a failure comes back as a result carrying the error. */
public final class CommentLoadRequest implements Function1 {
    public final UserProfileViewModel viewModel;
    public final String commentId;
    public final int offset;
    public final int kind;

    public CommentLoadRequest(UserProfileViewModel viewModel, String commentId, int offset, int kind) {
        this.viewModel = viewModel;
        this.commentId = commentId;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object ignored) {
        Podcast podcast = viewModel.podcast;
        try {
            // Twenty comments per page; with no podcast set, both its id and its tag are sent as
            // null.
            return ApiClient.getApi().reqPodcastCommentsV2(podcast != null ? podcast.getId() : null, podcast != null ? podcast.getIdTag() : null, commentId, offset, 20).execute().body();
        } catch (Exception e) {
            // Any exception becomes a result whose only set field is the error message, which
            // CommentObserver shows as a toast.
            CommentResultV2 result = new CommentResultV2(null, null, null, null, null, null, null);
            result.setError(e.getLocalizedMessage());
            return result;
        }
    }
}
