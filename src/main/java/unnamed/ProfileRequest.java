package unnamed;

import kotlin.jvm.functions.Function1;

import com.elrinix.app.podcast.model.json.SendCommentResult;

/**
 * Posts an episode comment (episodeComments/sendV2: episode id, id tag, content, parent and reply
 * comment ids); a failure comes back as a result carrying the error.
 */
public final class ProfileRequest implements Function1 {
    public final String episodeId;
    public final String idTag;
    public final String content;
    public final String parentCommentId;
    public final String replyCommentId;

    public ProfileRequest(String episodeId, String idTag, String content, String parentCommentId, String replyCommentId) {
        this.episodeId = episodeId;
        this.idTag = idTag;
        this.content = content;
        this.parentCommentId = parentCommentId;
        this.replyCommentId = replyCommentId;
    }

    @Override
    public Object invoke(Object ignored) {
        try {
            return ApiClient.getService().sendEpisodeCommentV2(episodeId, idTag, content, parentCommentId, replyCommentId).execute().body();
        } catch (Exception e) {
            SendCommentResult result = new SendCommentResult();
            result.setError(e.getLocalizedMessage());
            return result;
        }
    }
}
