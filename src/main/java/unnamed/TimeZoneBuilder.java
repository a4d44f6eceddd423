/*
 * Builder for MessageBuilder5 messages that sets the region, language, carrier and time zone
 * strings. Each setter calls copyOnWrite() before it forwards the value to the message in
 * instance.
 */
package unnamed;

public final class TimeZoneBuilder extends GeneratedBuilderBase implements MessageOrBuilder {
    public final void setRegion(String str) {
        copyOnWrite();
        ((MessageBuilder5) this.instance).setRegion(str);
    }

    public final void setLanguage(String str) {
        copyOnWrite();
        ((MessageBuilder5) this.instance).setLanguage(str);
    }

    public final void setCarrier(String str) {
        copyOnWrite();
        ((MessageBuilder5) this.instance).setCarrier(str);
    }

    public final void setTimeZone(String str) {
        copyOnWrite();
        ((MessageBuilder5) this.instance).setTimeZone(str);
    }

    /**
     * Wraps the given message as the builder's starting point.
     */
    public TimeZoneBuilder(com.google.protobuf.a message) {
        super(message);
    }
}
