/*
 * Message type with an int version (field number 1) and a keyValue_ value (field number 2). One
 * default instance is created and registered in the static block, and parsing and builders start
 * from it. Method i answers the base class's generic requests by index. Depending on the index, it
 * returns a byte 1, null, schema info naming the fields, a new instance, a new builder, the
 * default instance, or a shared parser created lazily.
 */
package unnamed;

public final class VersionedKeyValue3 extends tt1 {
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    private static volatile ni3 PARSER;
    private static final VersionedKeyValue3 DEFAULT_INSTANCE;
    public static final int VERSION_FIELD_NUMBER = 1;
    private x20 keyValue_ = x20.b;
    private int version_;

    static {
        // Registering the default instance with the base class lets lookups by class find it.
        VersionedKeyValue3 liveRoomMessage = new VersionedKeyValue3();
        DEFAULT_INSTANCE = liveRoomMessage;
        tt1.t(VersionedKeyValue3.class, liveRoomMessage);
    }


    public static VersionedKeyValue3 parseFrom(x20 data, mc1 extensionRegistryLite) throws pa2 {
        return (VersionedKeyValue3) tt1.r(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static VersionedKeyValue3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LiveRoomMessageBuilder newBuilder() {
        return (LiveRoomMessageBuilder) DEFAULT_INSTANCE.h();
    }


    public final void setKeyValue(u20 keyValue) {
        this.keyValue_ = keyValue;
    }

    public final void clearVersion() {
        this.version_ = 0;
    }

    @Override
    public final Object i(int method) {

        // The raw method code is mapped to an index before the switch.
        switch (StringFormatter2.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are resolved by name, so they must match the declared fields.
                Object[] objects = new Object[]{"version_", "keyValue_"};
                VersionedKeyValue3 messageLite = DEFAULT_INSTANCE;
                return new iy3(messageLite, "", objects);
            case 3:
                return new VersionedKeyValue3();
            case 4:
                return new LiveRoomMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and is read again inside the class lock, so only one parser
                // is created even if several threads ask for it at once.
                ni3 parser = PARSER;
                if (parser == null) {
                    Class<VersionedKeyValue3> clazz = VersionedKeyValue3.class;
                    synchronized (clazz) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new pt1();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Unknown indexes are reported as unsupported, and null is returned if that call
                // returns.
                ErrorReporter.unsupported();
                return null;
        }
    }


    public final x20 getKeyValue() {
        return this.keyValue_;
    }

    public final int getVersion() {
        return this.version_;
    }
}
