// Stand-in for Agora RTM's RtmCallManager: call invitations relayed between the clients of this process.
package io.agora.rtm;

public class RtmCallManager {
    private final RtmClient client;
    private volatile RtmCallEventListener listener;

    RtmCallManager(RtmClient client) {
        this.client = client;
    }

    public void setEventListener(RtmCallEventListener listener) {
        this.listener = listener;
    }

    public LocalInvitation createLocalInvitation(String calleeId) {
        return new LocalInvitation(calleeId);
    }

    // The callee must be logged in; it then gets onRemoteInvitationReceived.
    public void sendLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        String me = client.userId();
        // The callee is looked up only among clients logged in within this process, whereas Agora
        // RTM routes an invitation through its servers to a peer anywhere.
        RtmClient callee = RtmClient.loggedIn(invitation.getCalleeId());
        if (me == null || callee == null) {
            RtmClient.fail(callback, me == null ? RtmClient.ERR_NOT_LOGGED_IN : RtmClient.ERR_PEER_UNREACHABLE);
            final RtmCallEventListener l = listener;
            if (l != null && me != null) RtmClient.post(() -> l.onLocalInvitationFailure(invitation, RtmClient.ERR_PEER_UNREACHABLE));
            return;
        }
        RemoteInvitation remote = new RemoteInvitation(invitation, this, me);
        invitation.delivered = remote;
        RtmClient.succeed(callback, null);
        final RtmCallEventListener mine = listener;
        if (mine != null) RtmClient.post(() -> mine.onLocalInvitationReceivedByPeer(invitation));
        final RtmCallEventListener theirs = callee.getRtmCallManager().listener;
        if (theirs != null) RtmClient.post(() -> theirs.onRemoteInvitationReceived(remote));
    }

    public void cancelLocalInvitation(LocalInvitation invitation, ResultCallback<Void> callback) {
        RemoteInvitation remote = invitation.delivered;
        RtmClient.succeed(callback, null);
        final RtmCallEventListener mine = listener;
        if (mine != null) RtmClient.post(() -> mine.onLocalInvitationCanceled(invitation));
        RtmClient callee = RtmClient.loggedIn(invitation.getCalleeId());
        if (remote != null && callee != null) {
            final RtmCallEventListener theirs = callee.getRtmCallManager().listener;
            if (theirs != null) RtmClient.post(() -> theirs.onRemoteInvitationCanceled(remote));
        }
    }

    public void acceptRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, true);
    }

    public void refuseRemoteInvitation(RemoteInvitation invitation, ResultCallback<Void> callback) {
        answer(invitation, callback, false);
    }

    // The answer carries the invitation's response text back to the caller.
    private void answer(RemoteInvitation invitation, ResultCallback<Void> callback, boolean accept) {
        if (invitation == null) {
            RtmClient.fail(callback, RtmClient.ERR_INVALID_ARGUMENT);
            return;
        }
        LocalInvitation origin = invitation.origin;
        origin.setResponse(invitation.getResponse());
        RtmClient.succeed(callback, null);
        final RtmCallEventListener mine = listener;
        if (mine != null) {
            RtmClient.post(() -> {
                if (accept) mine.onRemoteInvitationAccepted(invitation);
                else mine.onRemoteInvitationRefused(invitation);
            });
        }
        final RtmCallEventListener theirs = invitation.sender.listener;
        if (theirs != null) {
            RtmClient.post(() -> {
                if (accept) theirs.onLocalInvitationAccepted(origin, origin.getResponse());
                else theirs.onLocalInvitationRefused(origin, origin.getResponse());
            });
        }
    }
}
