// Stand-in for Agora RTM's RemoteInvitation: a call invitation another client sent to this one.
package io.agora.rtm;

public class RemoteInvitation {
    final LocalInvitation origin;
    final RtmCallManager sender;
    private final String callerId;
    private String response;

    RemoteInvitation(LocalInvitation origin, RtmCallManager sender, String callerId) {
        this.origin = origin;
        this.sender = sender;
        this.callerId = callerId;
    }

    public String getCallerId() {
        return callerId;
    }

    /**
     * The content and channel ID are read live from the sender's LocalInvitation, so changes made
     * there after sending show up here; Agora RTM delivers a fixed copy.
     */
    public String getContent() {
        return origin.getContent();
    }

    public String getChannelId() {
        return origin.getChannelId();
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "RemoteInvitation{from=" + callerId + ", content='" + getContent() + "', response='" + response + "'}";
    }
}
