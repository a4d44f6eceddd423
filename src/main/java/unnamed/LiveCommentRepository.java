/*
 * Wraps the block and delete comment calls so that an I/O failure comes back as a result object
 * instead of an exception.
 */
package unnamed;

import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes;
import com.elrinix.app.podcast.model.json.CommonBean;

import java.io.IOException;

/** Block and delete of a comment on a live post (CommentActionCoroutine: a received comment with a live channel). */
public final class LiveCommentRepository {
    public static CommonBean blockComment(String id) {
        try {
            // The body is returned as is and may be null; an IOException instead yields a new
            // CommonBean built from "error: " plus the message.
            return ApiClient.getService().reqFanClubCommentBlock(id, "").execute().body();
        } catch (IOException e) {
            return new CommonBean("error: " + e.getLocalizedMessage());
        }
    }

    public static FanClubPostCommentCreateRes deleteComment(String id) {
        FanClubPostCommentCreateRes res = new FanClubPostCommentCreateRes(id);
        try {
            CommonBean bean = ApiClient.getService().reqFanClubCommentDelete(id, "").execute().body();
            // The result always keeps the id; a null body records the literal error "error",
            // otherwise the bean's own error is copied.
            res.setError(bean == null ? "error" : bean.getError());
        } catch (IOException e) {
            res.setError(e.getLocalizedMessage());
        }
        return res;
    }
}
