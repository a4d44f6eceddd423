/*
 * Declares what a schema for one protobuf lite message type provides. It covers writing to a
 * stream, serialized size, equality, hashing, the initialization check, creating instances and
 * making them immutable. It offers three merges: from another message, from a reader with an
 * extension registry, and from a byte array between position and limit.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema {
    void writeTo(Object obj, StreamWrapper multiRoleDelegate) throws IOException;

    boolean equals(com.google.protobuf.GeneratedMessageLite message, com.google.protobuf.GeneratedMessageLite other);

    int getSerializedSize(com.google.protobuf.GeneratedMessageLite message);

    int hashCode(com.google.protobuf.GeneratedMessageLite message);

    boolean isInitialized(Object obj);

    Object newInstance();

    void makeImmutable(Object obj);

    void mergeFrom(Object obj, Object obj2);

    void mergeFrom(Object obj, MessageReader reader, ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException;

    void mergeFrom(Object obj, byte[] data, int position, int limit, SlotEntry slotEntry) throws com.google.protobuf.InvalidProtocolBufferException;
}
