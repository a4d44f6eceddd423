/*
 * Runs one blocking request for a page of an episode's comments when invoked, with the episode id,
 * tag, comment id and offset fixed at construction; the argument to invoke is not read, and it
 * returns the response body or, on failure, an error-only result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import com.elrinix.app.podcast.model.CommentResultV2;

/** Loads one page of an episode's comments (episodeComments/listV2); a failure comes back as a result carrying the error. */
public final class CommentLoadSource implements Function1 {
    public final UserProfileViewModel viewModel;
    public final String episodeId;
    public final String episodeTag;
    public final String commentId;
    public final int offset;

    public CommentLoadSource(UserProfileViewModel viewModel, String episodeId, String episodeTag, String commentId, int offset) {
        this.viewModel = viewModel;
        this.episodeId = episodeId;
        this.episodeTag = episodeTag;
        this.commentId = commentId;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object ignored) {
        try {
            // The page size is fixed at 20, the same as the podcast comment request.
            return ApiClient.getApi().reqEpisodeCommentsV2(episodeId, episodeTag, commentId, offset, 20).execute().body();
        } catch (Exception e) {
            // Every field but the error stays null, so consumers check getError first and skip the
            // rest.
            CommentResultV2 result = new CommentResultV2(null, null, null, null, null, null, null);
            result.setError(e.getLocalizedMessage());
            return result;
        }
    }
}
