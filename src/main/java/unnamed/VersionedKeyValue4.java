/*
 * Protocol-buffer lite message that holds an int version (field 1) and a byte-string keyValue
 * (field 3). The static block builds the default instance and registers it, and parseFrom decodes
 * bytes against that instance. dynamicMethod answers the runtime's requests for instances,
 * builders, field info and the parser.
 */
package unnamed;

public final class VersionedKeyValue4 extends GeneratedMessageLite {

    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;

    /**
     * Default Singleton Instance
     */
    private static final VersionedKeyValue4 DEFAULT_INSTANCE;

    private static volatile Parser PARSER;

    private ByteString keyValue_;
    private int version_;

    static {
        DEFAULT_INSTANCE = new VersionedKeyValue4();
        GeneratedMessageLite.registerDefaultInstance(VersionedKeyValue4.class, DEFAULT_INSTANCE);
    }

    {
        // On a fresh message keyValue_ is the empty byte string, not null.
        keyValue_ = ByteString.EMPTY;
    }

    public static VersionedKeyValue4 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws ProtoParseException {
        return (VersionedKeyValue4) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKeyValue4 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ByteStringBuilder newBuilder() {
        return (ByteStringBuilder) ((ByteStringBuilder) DEFAULT_INSTANCE.createBuilder());
    }

    public final void setKeyValue(ByteStringBuilder2 keyValue) {
        this.keyValue_ = keyValue;
    }

    public final void clearVersion() {
        // Zero is the field's default, so a cleared version reads the same as one that was never
        // set.
        this.version_ = 0;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch (StringFormatter2.ordinal(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // These field names must match the declared fields, because the message info is
                // built from them.
                Object[] objects = new Object[]{"version_", "keyValue_",};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new VersionedKeyValue4();
            case 4:
                return new ByteStringBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // This is double-checked locking: PARSER is volatile and is checked again under
                // the class lock, so racing threads share one parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKeyValue4.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl();
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            default:
                // Any other request is passed to ErrorReporter.unsupportedOperation.
                ErrorReporter.unsupportedOperation();
                return null;
        }
    }

    /**
     * @return The keyValue.
     */
    public final ByteString getKeyValue() {
        return this.keyValue_;
    }

    /**
     * @return The version.
     */
    public final int getVersion() {
        return this.version_;
    }


}
