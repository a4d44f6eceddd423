/*
 * Builder for VersionedKeyValue4 messages. Each mutator calls copyOnWrite() before it forwards the
 * change to the message held in instance.
 */
package unnamed;

public final class ByteStringBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public ByteStringBuilder() {
        super(VersionedKeyValue4.getDefaultInstance());
    }

    @Override
    public final Object clone() {
        return copy();
    }

    /**
     * Forwards to setKeyValue on the message.
     */
    public final void setBytes(ByteStringBuilder2 byteStringBuilder2) {
        copyOnWrite();
        ((VersionedKeyValue4) this.instance).setKeyValue(byteStringBuilder2);
    }

    /**
     * Forwards to clearVersion on the message.
     */
    public final void clearValue() {
        copyOnWrite();
        ((VersionedKeyValue4) this.instance).clearVersion();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
