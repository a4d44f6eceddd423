// Stand-in for Agora RTM's RtmClientListener: connection state, peer messages and token events.
package io.agora.rtm;

import java.util.Map;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onPeersOnlineStatusChanged(Map<String, Integer> status);

    void onTokenExpired();

    void onTokenPrivilegeWillExpire();
}
