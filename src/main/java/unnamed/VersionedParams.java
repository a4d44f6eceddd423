/*
 * Protocol-buffer-style message holding an int version (field 1) and a nested params message
 * (field 2). The shared default instance is registered in the static block. It backs parsing,
 * builder creation and dynamicMethod, the generic dispatch the message runtime calls for schema
 * info, new instances, builders and the parser.
 */
package unnamed;

public final class VersionedParams extends ProtoMessage {
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private ParamsMessage params_;
    private static final VersionedParams DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;

    static {
        VersionedParams msg = new VersionedParams();
        DEFAULT_INSTANCE = msg;
        ProtoMessage.registerDefaultInstance(VersionedParams.class, msg);
    }

    public static VersionedParams parseFrom(ProtoBytes data, ProtoExtensions extensions) throws ProtoParseException {
        return (VersionedParams) ProtoMessage.parseMessage(DEFAULT_INSTANCE, data, extensions);
    }

    public static VersionedParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedParamsBuilder newBuilder() {
        return (VersionedParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final int getVersion() {
        return this.version_;
    }

    public final void clearVersion() {
        this.version_ = 0;
    }

    public final void setParams(ParamsMessage value) {
        // Rejects null with a NullPointerException before storing.
        value.getClass();
        this.params_ = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (StringFormatter2.methodIndex(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] fields = new Object[]{
                        "version_",
                        "params_"
                };
                // Field names are listed in field-number order for the runtime's schema.
                return new RawSchemaInfo(DEFAULT_INSTANCE, "", fields);
            }
            case 3: {
                return new VersionedParams();
            }
            case 4: {
                return new VersionedParamsBuilder();
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked lazy initialisation: the volatile PARSER is read once without the
                // lock and again under the class lock, so at most one ParserImpl is created and
                // published.
                MessageParser parser = PARSER;
                if (parser != null) return parser;
                Class<VersionedParams> cls = VersionedParams.class;
                synchronized (cls) {
                    parser = PARSER;
                    if (parser != null) return parser;
                    parser = new ParserImpl();
                    PARSER = parser;
                    return parser;
                }
            }
        }
        // Any method index outside 0–6 reaches the error reporter; null is returned only if that
        // call returns.
        ErrorReporter.unreachable();
        return null;
    }

    public final ParamsMessage getParams() {
        // An unset params field reads as the default ParamsMessage, never null.
        return this.params_ == null ? ParamsMessage.getDefaultInstance() : this.params_;
    }
}
