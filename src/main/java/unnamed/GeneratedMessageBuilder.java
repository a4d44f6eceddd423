/*
 * Builder bound to the default message given at construction; cloning defers to cloneBuilder and
 * the default-instance query returns that same instance.
 */
package unnamed;

public final class GeneratedMessageBuilder extends AbstractBuilder implements MessageLiteOrBuilder {
    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    public GeneratedMessageBuilder(MessageLite defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }
}
