// Stand-in for Agora RTM's LocalInvitation: a call invitation this client sends.
package io.agora.rtm;

public class LocalInvitation {
    private final String calleeId;
    private String content;
    private String channelId;
    private String response;
    RemoteInvitation delivered;

    LocalInvitation(String calleeId) {
        this.calleeId = calleeId;
    }

    public String getCalleeId() {
        return calleeId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getResponse() {
        return response;
    }

    void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "LocalInvitation{to=" + calleeId + ", content='" + content + "', response='" + response + "'}";
    }
}
