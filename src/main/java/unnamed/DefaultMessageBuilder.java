/*
 * A builder for a message passed in by the caller. Cloning and the default instance both come from
 * state kept in the base builder.
 */
package unnamed;

public final class DefaultMessageBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    public DefaultMessageBuilder(ProtoMessage message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }
}
