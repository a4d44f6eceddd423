/*
 * Singleton cache that maps message classes to MessageSchema2 instances. schemaFor returns a
 * cached schema when one exists. Otherwise it checks the class type, fetches its MessageInfoData
 * from the factory's delegate, and picks a schema builder from flag bits 2 and 1 and from whether
 * the class extends LiteMessageBase. putIfAbsent keeps a single schema per class when threads
 * race.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentHashMap schemaCache = new ConcurrentHashMap();
    /**
     * Its delegate must be a MessageInfoSource, because schemaFor casts it that way.
     */
    public final MultiRoleDelegate messageInfoFactory = new MultiRoleDelegate(4);

    public final MessageSchema2 schemaFor(Class messageType) {
        NullChecks.requireNonNull(messageType, "messageType");
        MessageSchema2 schema = (MessageSchema2) this.schemaCache.get(messageType);
        if (schema != null) {
            return schema;
        }
        // A class that extends neither LiteMessageBase nor BASE_CLASS is reported. When BASE_CLASS
        // is null, the second check is skipped.
        if (!LiteMessageBase.class.isAssignableFrom(messageType)) {
            Class<?> cls = MessageClasses.BASE_CLASS;
            if (cls != null && !cls.isAssignableFrom(messageType)) {
                ErrorReporter.report("Message classes must extend GeneratedMessageV3 or GeneratedMessageLite");
                return null;
            }
        }
        MessageInfoData rawMessageInfoMessageInfoFor = ((MessageInfoSource) this.messageInfoFactory.delegate).messageInfoFor(messageType);
        // Bit 2 takes priority. For example, flags 3 go down this branch whatever bit 1 holds.
        if ((rawMessageInfoMessageInfoFor.flags & 2) == 2) {
            schema = LiteMessageBase.class.isAssignableFrom(messageType) ? LiteSchemas.newSchema(MessageClasses.V3_MESSAGE_CLASS, ExtensionSchemaHolder.LITE_INSTANCE, rawMessageInfoMessageInfoFor.proto) : LiteSchemas.newSchema(MessageClasses.LITE_MESSAGE_CLASS, ExtensionSchemaHolder.getInstance(), rawMessageInfoMessageInfoFor.proto);
        } else if (LiteMessageBase.class.isAssignableFrom(messageType)) {
            // Bit 1 adds an extension schema. For example, flags 1 on a LiteMessageBase class give
            // PROTO3 with LITE_INSTANCE, while flags 0 pass null for extensions.
            schema = (rawMessageInfoMessageInfoFor.flags & 1) == 1 ? MessageSchemas.newSchemaWithChecks(rawMessageInfoMessageInfoFor, FieldTypes.PROTO3, MemoryAccessor2.plainAccessor, MessageClasses.V3_MESSAGE_CLASS, ExtensionSchemaHolder.LITE_INSTANCE, MapCheckers.PROTO3) : MessageSchemas.newSchemaWithChecks(rawMessageInfoMessageInfoFor, FieldTypes.PROTO3, MemoryAccessor2.plainAccessor, MessageClasses.V3_MESSAGE_CLASS, null, MapCheckers.PROTO3);
        } else {
            schema = (rawMessageInfoMessageInfoFor.flags & 1) == 1 ? MessageSchemas.newSchemaWithChecks(rawMessageInfoMessageInfoFor, FieldTypes.PROTO2, MemoryAccessor2.safeAccessor, MessageClasses.LITE_MESSAGE_CLASS, ExtensionSchemaHolder.getInstance(), MapCheckers.PROTO2) : MessageSchemas.newSchemaWithChecks(rawMessageInfoMessageInfoFor, FieldTypes.PROTO2, MemoryAccessor2.safeAccessor, MessageClasses.LITE_ALT_CLASS, null, MapCheckers.PROTO2);
        }
        // A thread that loses the race discards its own schema and returns the first one stored.
        MessageSchema2 existing = (MessageSchema2) this.schemaCache.putIfAbsent(messageType, schema);
        return existing != null ? existing : schema;
    }
}
