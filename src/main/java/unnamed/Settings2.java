/*
 * Protobuf-lite message with three fields: an int version (field 1), a bytes keyValue (field 2)
 * and a Params message (field 3). A single default instance, built and registered in the static
 * block, backs newBuilder, parseFrom and getDefaultInstance. The dispatcher i hands the runtime
 * the objects it asks for by index, such as the field-name table, a new instance, a builder or the
 * lazily created parser.
 */
package unnamed;

public final class Settings2 extends GeneratedMessageLite {
  public final static int VERSION_FIELD_NUMBER = 1;
  public final static int KEY_VALUE_FIELD_NUMBER = 2;
  public final static int PARAMS_FIELD_NUMBER = 3;

  private int version_;
  private ByteString keyValue_ = ByteString.EMPTY;
  private Params params_;

  public static MessageBuilder newBuilder() {
    return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
  }


  public static Settings2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws ProtoParseException {
    return (Settings2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Settings2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


  public final void setKeyValue(ByteStringBuilder2 value) {
    this.keyValue_ = value;
  }


  /**
   * getClass throws NullPointerException on a null value, so params can never be set to null here.
   */
  public final void setParams(Params value) {
    value.getClass();
    this.params_ = value;
  }

  public final void clearVersion() {
    version_ = 0;
  }

  @Override
  public final Object i(int method) {
    // Indexes that methodIndex maps outside 0 to 6 reach the default case and are reported as
    // unsupported.
    switch (StringFormatter2.methodIndex(method)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // The names are listed in field-number order, matching the field constants above.
        Object[] objects = new Object[]{"version_", "keyValue_", "params_"};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new Settings2();
      case 4:
        return new MessageBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked locking: PARSER is volatile and re-read under the class lock, so
        // concurrent first calls share a single ParserImpl.
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Settings2.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ParserImpl();
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      default:
        ErrorReporter.throwUnsupported();
        return null;
    }
  }

  public final ByteString getKeyValue() {
    return this.keyValue_;
  }

  public final Params getParams() {
    Params params = this.params_;
    // An unset params field reads as the Params default instance, never null.
    return params == null ? Params.getDefaultInstance() : params;
  }

  public final int getVersion() {
    return this.version_;
  }

  static {
    // Runs at class load, so the default instance exists and is registered before any factory
    // method above is used.
    Settings2 defaultInstance = new Settings2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Settings2.class, defaultInstance);
  }

  private static final Settings2 DEFAULT_INSTANCE;
  private static volatile Parser PARSER;
}
