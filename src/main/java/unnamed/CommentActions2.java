/*
 * Issues blocking block and delete requests for a fan-club comment through the API client and
 * returns a result object instead of throwing. A non-successful status or any exception inside the
 * call yields a new result whose error is the exception's message.
 */
package unnamed;

import com.elrinix.app.podcast.model.FanClubPostCommentCreateRes;
import com.elrinix.app.podcast.model.json.CommonBean;

import retrofit2.Response;

public final class CommentActions2 {

    public static CommonBean blockComment(final String str) {
        CommonBean result;
        // getClass() is a null check placed outside the try, so a null id throws
        // NullPointerException instead of becoming an error result.
        str.getClass();
        try {
            Response response = ApiClient.getApi().reqFanClubCommentBlock(str, "").execute();
            if (!response.isSuccessful()) {
                throw new Exception("net error: " + response.code());
            }
            result = (CommonBean) response.body();
        } catch (Exception e) {
            result = new CommonBean();
            result.setError(e.getLocalizedMessage());
        }
        Logger4.d("block comment: result = " + result);
        return result;
    }

    public static FanClubPostCommentCreateRes deleteComment(final String str) {
        FanClubPostCommentCreateRes result;
        str.getClass();
        try {
            Response response = ApiClient.getApi().reqFanClubCommentDelete(str, "").execute();
            if (!response.isSuccessful()) {
                throw new Exception("net error: " + response.code());
            }
            response.body();
            // The response body is ignored, and the success result is built from the comment id
            // alone.
            result = new FanClubPostCommentCreateRes(str);
        } catch (Exception e) {
            result = new FanClubPostCommentCreateRes();
            result.setError(e.getLocalizedMessage());
        }
        Logger4.d("delete comment: result = " + result);
        return result;
    }
}
