/*
 * A builder for LiveRoomMessage that starts from its default instance. Each mutator calls
 * copyOnWrite before it changes the wrapped message.
 */
package unnamed;

public final class LiveRoomMessageBuilder extends AbstractBuilder implements BaseMessageOrBuilder { 

    @Override 
    public final Object clone() {
        return cloneBuilder();
    }

    public void setPayload(ByteStringBuilder2 builder2){
        // Runs before the cast and the write, so the change applies to the builder's own instance.
        copyOnWrite();
        ((LiveRoomMessage)instance).setKeyValue(builder2);
    }

    public void clearBody() {
        copyOnWrite();
        ((LiveRoomMessage)instance).clearVersion();
    }

    @Override 
    public final BaseMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public LiveRoomMessageBuilder() {
        super(LiveRoomMessage.getDefaultInstance());
    }
}
