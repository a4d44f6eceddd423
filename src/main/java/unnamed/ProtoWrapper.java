/*
 * Wraps a message object by passing it to the superclass constructor.
 */
package unnamed;

public final class ProtoWrapper extends GeneratedBuilderBase implements MessageBuilderOwner {
    public ProtoWrapper(com.google.protobuf.a message) {
        super(message);
    }
}
