/*
 * Builder over a ProtoMessage: clone delegates to cloneBuilder, and the default instance comes
 * from the inherited defaultInstance field.
 */
package unnamed;

public final class ProtoMessageLite extends AbstractBuilder implements ProtoMessageOrBuilder {
    public ProtoMessageLite(ProtoMessage message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }
}
