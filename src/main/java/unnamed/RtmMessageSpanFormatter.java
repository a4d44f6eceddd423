/*
 * Turns a regex match in a chat message into a coloured span, with classId choosing the text. Id 0
 * gives the sender's nickname, id 1 the gift count prefixed with "x", and any other id the
 * mentioned user's nickname prefixed with "@". The MatchResult argument is cast but never read, so
 * the replacement depends only on the wrapped message.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;
import com.drake.spannable.SpanUtilsKt;
import com.drake.spannable.span.ColorSpan;
import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.RtmMessageWrapper;

public final class RtmMessageSpanFormatter implements Function1 {
    public final int classId;
    public final RtmMessageWrapper message;

    public RtmMessageSpanFormatter(RtmMessageWrapper rtmMessageWrapper, int i) {
        this.classId = i;
        this.message = rtmMessageWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        RtmMessageWrapper rtmMessageWrapper = this.message;
        MatchResult span = (MatchResult) obj;
        switch (i) {
            case 0:
                String nickname = rtmMessageWrapper.getNickname();
                if (nickname != null) {
                    return SpanUtilsKt.setSpan(nickname, new ColorSpan(LiveUtil.NICKNAME_COLOR));
                }
                // A missing nickname yields null instead of a span.
                return null;
            case 1:
                // For example, a gift count of 3 becomes the text "x3" in the nickname colour.
                return SpanUtilsKt.setSpan("x" + rtmMessageWrapper.getGiftCount(), new ColorSpan(LiveUtil.NICKNAME_COLOR));
            default:
                AtTargetUser atTargetUser = rtmMessageWrapper.getAtTargetUser();
                return SpanUtilsKt.setSpan("@" + (atTargetUser != null ? atTargetUser.getNickname() : null), new ColorSpan(LiveUtil.HIGHLIGHT_COLOR));
        }
    }
}
