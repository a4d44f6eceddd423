/*
 * Groups the operations a message type needs without knowing its fields: building and freezing
 * instances, merging from three kinds of source, writing and sizing output, and comparing or
 * hashing messages.
 */
package unnamed;

public interface MessageSchema2 {
    int getSerializedSize(tt1 message);

    int hashMessage(tt1 message);

    boolean isInitialized(Object message);

    Object newInstance();

    void makeImmutable(Object message);

    void mergeFrom(Object message, Object messageToBeMerged);

    void mergeFromBytes(Object message, byte[] buffer, int offSet, int length, RequestRecord registers);

    void mergeFromReader(Object message, MessageReader reader, mc1 extensionRegistry);

    boolean messagesEqual(tt1 first, tt1 second);

    void writeTo(Object message, StreamWrapper writer);
}
