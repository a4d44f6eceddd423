/*
 * Tells whether a message is addressed to one user: invoke reads the user id of the message's
 * @-target and compares it with targetId, returning a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.elrinix.app.podcast.model.AtTargetUser;
import com.elrinix.app.podcast.model.RtmMessageWrapper;

public final class AtTargetUserMatcher implements Function0 {
    public final int mode;
    public final RtmMessageWrapper message;
    public final String targetId;

    public AtTargetUserMatcher(RtmMessageWrapper message, String targetId, int mode) { this.mode = mode; this.message = message; this.targetId = targetId; }

    @Override
    public final Object invoke() {
        // Both branches run the same comparison; mode 0 takes case 0 and any other value takes the
        // default branch.
        switch (this.mode) {
            case 0: int i = LiveUtil.HIGHLIGHT_COLOR;
        String id = null;
        if (message != null) {
            AtTargetUser target = message.getAtTargetUser();
            if (target != null) {
                id = target.getUserId();
            }
        }
        // areEqual is null-safe, so a null message or target leaves id null, which matches only a
        // null targetId; target id "u1" against targetId "u1" gives TRUE.
        return Boolean.valueOf(Intrinsics.areEqual(id, targetId));
            default: int i2 = LiveUtil.HIGHLIGHT_COLOR;
        String id2 = null;
        if (message != null) {
            AtTargetUser target2 = message.getAtTargetUser();
            if (target2 != null) {
                id2 = target2.getUserId();
            }
        }
        return Boolean.valueOf(Intrinsics.areEqual(id2, targetId));
        }
    }
}
