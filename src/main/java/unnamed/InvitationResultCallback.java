/*
 * Logs the outcome of an Agora RTM invitation call. Type 0 logs accept results, any other type
 * logs refuse results, and failures include the ErrorInfo.
 */
package unnamed;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

public final class InvitationResultCallback implements ResultCallback {
    public final int type;

    public InvitationResultCallback(int type) {
        this.type = type;
    }

    @Override
    public final void onFailure(ErrorInfo errorInfo) {
        switch (this.type) {
            case 0:
                Logger4.error("accept remote invitation error: %s", errorInfo);
                return;
            default:
                Logger4.error("refuse invitation, error: %s", errorInfo);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                // The result carries no value; the cast only checks that it is a Void, which null
                // passes.
                Void ignored = (Void) obj;
                Logger4.d("accept remote invitation success");
                return;
            default:
                Void ignored2 = (Void) obj;
                Logger4.d("refuse invitation, success.");
                return;
        }
    }
}
