/*
 * Protobuf-lite message holding an int version and a ByteString key value under field numbers 1
 * and 3. The static block registers the default instance with GeneratedMessageLite. parseFrom and
 * newBuilder both start from that instance. The base class calls i with a method id, and the
 * answer is a constant, message info naming the fields, a new message, a new builder, the default
 * instance or the parser, which is created lazily.
 */
package unnamed;

public final class VersionedKeyValue2 extends GeneratedMessageLite {
   public static final int VERSION_FIELD_NUMBER = 1;
   public static final int KEY_VALUE_FIELD_NUMBER = 3;
   private static final VersionedKeyValue2 DEFAULT_INSTANCE = new VersionedKeyValue2();
   private static volatile Parser PARSER;
   private int version_;
   private ByteString keyValue_;

   static {
      GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue2.class, DEFAULT_INSTANCE);
   }

   public VersionedKeyValue2() {
      // Starts as the empty ByteString, so getKeyValue returns a value even before setKeyValue is
      // called.
      this.keyValue_ = ByteString.EMPTY;
   }

   public static VersionedKeyValue2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (VersionedKeyValue2) GeneratedMessageLite.r(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static VersionedKeyValue2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static VersionedKeyValueBuilder newBuilder() {
      return (VersionedKeyValueBuilder) DEFAULT_INSTANCE.h();
   }

   public final void setKeyValue(ByteStringBuilder2 keyValue) {
      this.keyValue_ = keyValue;
   }

   public final void clearVersion() {
      this.version_ = 0;
   }

   @Override
   public final Object i(int method) {
      switch (MethodIds.ordinal(method)) {
         case 0:
            return (byte) 1;
         case 1:
            return null;
         case 2: {
            // The fields are named here as strings, so they must stay in step with the declared
            // fields version_ and keyValue_.
            Object[] fieldNames = new Object[]{"version_", "keyValue_"};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fieldNames);
         }
         case 3:
            return new VersionedKeyValue2();
         case 4:
            return new VersionedKeyValueBuilder();
         case 5:
            return DEFAULT_INSTANCE;
         case 6: {
            // Double-checked locking on the volatile PARSER creates only one parser, even when
            // callers race.
            Parser parser = PARSER;
            if (parser == null) {
               Parser created;
               synchronized (VersionedKeyValue2.class) {
                  created = PARSER;
                  if (created == null) {
                     created = new ParserImpl();
                     PARSER = created;
                  }
               }
               return created;
            }
            return parser;
         }
         default:
            Unreachable.fail();
            return null;
      }
   }

   public final ByteString getKeyValue() {
      return this.keyValue_;
   }

   public final int getVersion() {
      return this.version_;
   }
}
