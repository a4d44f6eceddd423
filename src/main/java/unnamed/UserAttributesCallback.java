package unnamed;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;

import java.util.List;

/**
 * A live room user's RTM attributes read by id: handed to the holder that builds the profile from
 * them (on failure it answers from the manager's profile cache, or reports the error).
 */
public final class UserAttributesCallback implements ResultCallback {
    public final VariantHolder holder;
    public final int kind;

    public UserAttributesCallback(VariantHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        holder.handleUserAttributes((List) result);
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        Logger4.error("get user attributes error: " + errorInfo);
        holder.handleUserAttributes(null);
    }
}
