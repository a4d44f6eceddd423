/*
 * Tries the factories in array order and uses the first one that supports the class, so earlier
 * factories win when several match; the factories field must be set before either method is
 * called.
 */
package unnamed;

public final class MessageInfoFactoryChain implements MessageInfoSource {

    public MessageInfoSource[] factories;

    @Override
    public final boolean isSupported(Class cls) {
        for (MessageInfoSource messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageSchemaInfo messageInfoFor(Class cls) {
        for (MessageInfoSource messageInfoFactory : this.factories) {
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        // This is reached only when no factory claims the class, which includes an empty array.
        ErrorReporter.failLookup("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }
}
