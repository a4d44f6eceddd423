/*
 * Message with an int version (field 1) and a MessageParams params (field 2), registered with tt1
 * through a shared default instance. The base class drives it through i, which turns a method code
 * into an ordinal. Each ordinal returns one piece: an init flag, null, field info, a new instance,
 * a builder, the default instance or a lazily built parser. Reads of params fall back to the
 * default MessageParams while it is unset.
 */
package unnamed;

public final class ParamsMessage extends tt1 {
    public static final int PARAMS_FIELD_NUMBER = 2;
    private static volatile ni3 PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();
    private MessageParams params_;
    private int version_;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is registered here.
        tt1.t(ParamsMessage.class, DEFAULT_INSTANCE);
    }

    public static ParamsMessage parseFrom(x20 byteString, mc1 extensionRegistry) throws ProtoParseException {
        return (ParamsMessage) tt1.r(DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static ParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ParamsMessageBuilder newBuilder() {
        return (ParamsMessageBuilder) DEFAULT_INSTANCE.h();
    }

    public final void setParams(MessageParams value) {
        // getClass() throws NullPointerException on null, so params_ can only be null while it was
        // never set, and getParams relies on that.
        value.getClass();
        this.params_ = value;
    }

    public final void clearVersion() {
        this.version_ = 0;
    }

    public final MessageParams getParams() {
        MessageParams params = this.params_;
        return params == null ? MessageParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    @Override
    public final Object i(int method) {
        switch (StringFormatter2.ordinalOf(method)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = {"version_", "params_"};
                ParamsMessage paramsMessage = DEFAULT_INSTANCE;
                return new iy3(paramsMessage, "", objArr);
            case 3:
                return new ParamsMessage();
            case 4:
                return new ParamsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ni3 parser = PARSER;
                // Double-checked locking on the volatile PARSER: re-reading it inside the lock
                // stops two threads from each creating and publishing a parser.
                if (parser == null) {
                    synchronized (ParamsMessage.class) {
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
}
