// Stand-in for Agora RTM's RtmMessage: a text message, optionally carrying raw bytes.
package io.agora.rtm;

public class RtmMessage {
    private String text;
    private final byte[] rawMessage;

    RtmMessage(String text, byte[] rawMessage) {
        this.text = text;
        this.rawMessage = rawMessage;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getRawMessage() {
        return rawMessage;
    }

    // The copy a receiver gets: later edits by the sender don't reach it.
    RtmMessage copy() {
        return new RtmMessage(text, rawMessage == null ? null : rawMessage.clone());
    }

    @Override
    public String toString() {
        return "RtmMessage{text='" + text + "', raw=" + (rawMessage == null ? 0 : rawMessage.length) + "}";
    }
}
