/*
 * Builder around a given MessageLite. clone returns copy(), and the default instance is the one
 * kept by the base class.
 */
package unnamed;

public final class ProtoBuilder5 extends AbstractBuilder implements MessageLiteOrBuilder {
    @Override
    public final Object clone() {
        return copy();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public ProtoBuilder5(MessageLite messageLite) {
        super(messageLite);
    }
}
