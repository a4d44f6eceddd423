/*
 * Builder for a protocol message type. Cloning copies the builder, and the default instance comes
 * from the base class field.
 */
package unnamed;

public final class ProtoMessageBuilder2 extends AbstractBuilder implements ProtoMessageOrBuilder {
    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public ProtoMessageBuilder2(ProtoMessage message) {
        super(message);
    }
}
