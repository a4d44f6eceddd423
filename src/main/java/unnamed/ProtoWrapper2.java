/*
 * Builder for tt1 messages. Clone delegates to copy, and the default instance is the inherited
 * field.
 */
package unnamed;

public final class ProtoWrapper2 extends AbstractBuilder implements MessageBuilder {
    @Override
    public final Object clone() {
        return copy();
    }

    public ProtoWrapper2(tt1 message) {
        super(message);
    }

    @Override
    public final tt1 getDefaultInstanceForType() {
        return defaultInstance;
    }
}
