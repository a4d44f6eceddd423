package unnamed;

import io.agora.rtm.ErrorInfo;

/**
 * The outcome of one RTM request of the live room (a channel message, attributes, log-out).
 */
public interface RtmCallback {
    void onSuccess();

    void onFailure(ErrorInfo errorInfo);
}
