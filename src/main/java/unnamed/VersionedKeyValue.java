/*
 * Protocol buffer lite message with two fields, an int version as field 1 and a byte string key
 * value as field 2. A single default instance is built and registered when the class loads.
 * Parsing, new builders and the dynamicMethod hooks all start from that instance.
 */
package unnamed;

public final class VersionedKeyValue extends MessageLite {
   public static final int KEY_VALUE_FIELD_NUMBER = 2;
   private static final VersionedKeyValue DEFAULT_INSTANCE;
   /**
    * Created on first request in dynamicMethod and shared afterwards, and volatile so other
    * threads see the fully built parser.
    */
   private static volatile Parser PARSER;
   public static final int VERSION_FIELD_NUMBER = 1;
   /**
    * Starts as the empty byte string rather than null.
    */
   private ByteString keyValue_ = ByteString.EMPTY;
   private int version_;

   static {
      VersionedKeyValue instance = new VersionedKeyValue();
      DEFAULT_INSTANCE = instance;
      registerDefaultInstance(VersionedKeyValue.class, DEFAULT_INSTANCE);
   }

   public static VersionedKeyValue parseFrom(ByteString data, ExtensionRegistryLite registry) throws ProtoParseException {
      return (VersionedKeyValue)MessageLite.parsePartialFrom(DEFAULT_INSTANCE, data, registry);
   }

   public static VersionedKeyValue getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static VersionedKeyValueBuilder newBuilder() {
      return (VersionedKeyValueBuilder)DEFAULT_INSTANCE.newBuilderForType();
   }

   public final void setKeyValue(ByteStringBuilder2 keyValue) {
      this.keyValue_ = keyValue;
   }

   public final void clearVersion() {
      this.version_ = 0;
   }

   @Override
   public final Object dynamicMethod(int method) {
      Object result;
      // The raw method code is first mapped to an ordinal, and each case answers one kind of
      // request.
      switch(StringFormatter2.ordinalOf(method)) {
      case 0:
         result = (byte)1;
         break;
      case 1:
         result = null;
         break;
      case 2: {
         // Field names are listed in field-number order, version first.
         Object[] fields = new Object[]{"version_", "keyValue_"};
         VersionedKeyValue defaultInstance = DEFAULT_INSTANCE;
         result = new RawMessageInfo(defaultInstance, "", fields);
         break;
      }
      case 3:
         result = new VersionedKeyValue();
         break;
      case 4:
         result = new VersionedKeyValueBuilder();
         break;
      case 5:
         result = DEFAULT_INSTANCE;
         break;
      case 6: {
         // Reads the field once, then rechecks under the class lock, so racing threads still
         // create only one parser.
         Parser parser = PARSER;
         if(parser == null) {
            Parser created;
            synchronized(VersionedKeyValue.class) {
               created = PARSER;
               if(created == null) {
                  created = new ParserImpl();
                  PARSER = created;
               }
            }

            return created;
         }

         return parser;
      }
      default:
         ErrorReporter.unsupported();
         result = null;
      }

      return result;
   }

   public final ByteString getKeyValue() {
      return this.keyValue_;
   }

   public final int getVersion() {
      return this.version_;
   }
}
