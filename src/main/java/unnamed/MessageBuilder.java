/*
 * A builder for Settings2 messages, started from the Settings2 default instance. Each mutator
 * calls ensureBuilt before casting and changing the held instance, so every change goes through
 * the base builder's preparation step.
 */
package unnamed;

public final class MessageBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public MessageBuilder() {
        super(Settings2.getDefaultInstance());
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public final void addExtension(ByteStringBuilder2 builder) {
        // The held instance is cast to Settings2, which relies on the constructor having started
        // from a Settings2 default.
        ensureBuilt();
        ((Settings2) this.instance).setKeyValue(builder);
    }

    public final void setConfig(Params value) {
        ensureBuilt();
        ((Settings2) this.instance).setParams(value);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public final void clearEntries() {
        // Despite the method name, the only change made is clearing the version field.
        ensureBuilt();
        ((Settings2) this.instance).clearVersion();
    }
}
