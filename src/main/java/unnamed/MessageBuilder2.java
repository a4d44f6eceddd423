/*
 * Builder that sets the long value of a LongValueMessage, calling copyOnWrite before each write to
 * the instance.
 */
package unnamed;

public final class MessageBuilder2 extends GeneratedBuilderBase implements MessageBuilderOwner {
    public final void setValue(long value) {
        copyOnWrite();
        ((LongValueMessage) this.instance).setValue(value);
    }

    public MessageBuilder2(com.google.protobuf.a builderParent) {
        super(builderParent);
    }
}
