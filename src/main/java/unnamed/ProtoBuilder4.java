/*
 * A builder tied to a default message instance; clone delegates to cloneBuilder, and the builder
 * reports the constructor's instance as its default.
 */
package unnamed;

public final class ProtoBuilder4 extends AbstractBuilder implements MessageLiteOrBuilder {
    public ProtoBuilder4(MessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }
}
