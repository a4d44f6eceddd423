/*
 * A lite message that holds an int version (field 1) and a ByteString keyValue (field 3). One
 * default instance is built and registered in the static block. parseFrom, newBuilder and the
 * lazily made parser all start from that instance. dynamicMethod answers the base class's numbered
 * requests for a new message, a builder, the field layout, the default instance or the parser.
 */
package unnamed;

public final class KeyValueMessage extends LiteMessageBase {
    private static final KeyValueMessage DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_;
    private int version_;

    static {
        KeyValueMessage instance = new KeyValueMessage();
        DEFAULT_INSTANCE = instance;
        // Registers the default instance so the base class can find it by KeyValueMessage.class.
        LiteMessageBase.registerDefaultInstance(KeyValueMessage.class, instance);
    }

    public KeyValueMessage() {
        // keyValue_ starts as ByteString.b rather than null, and version_ keeps Java's default of
        // 0.
        ByteString byteString = ByteString.b;
        keyValue_ = byteString;
    }

    public static KeyValueMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws ProtoParseException {
        return (KeyValueMessage) LiteMessageBase.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static KeyValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeyValueMessageBuilder newBuilder() {
        return (KeyValueMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setKeyValue(ByteStringBuilder2 value) {
        keyValue_ = value;
    }

    public final void clearVersion() {
        version_ = 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // methodIndex turns the raw request code into a case from 0 to 6. Any other index reports
        // an unsupported request and returns null.
        switch (StringFormatter2.methodIndex(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The field layout names the two backing fields in order, version_ first and then
                // keyValue_.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"version_", "keyValue_"});
            case 3:
                return new KeyValueMessage();
            case 4:
                return new KeyValueMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER keeps reads fast once it is set.
                // The second read inside the lock stops two racing threads from each creating and
                // publishing a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                ErrorReporter.unsupported();
                return null;
        }
    }

    public final ByteString getKeyValue() {
        return keyValue_;
    }

    public final int getVersion() {
        return version_;
    }
}
