package unnamed;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

/** The answer of RTM to the host's accept (kind 0) or refusal (kind 1) of a call-in invitation: logged. */
public final class InvitationResult implements ResultCallback<Void> {
    public final int kind;

    public InvitationResult(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(Void unused) {
        Logger3.d(kind == 0 ? "accept remote invitation success" : "refuse remote invitation success");
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger3.d((kind == 0 ? "accept remote invitation failed: " : "refuse remote invitation failed: ") + errorInfo);
    }
}
