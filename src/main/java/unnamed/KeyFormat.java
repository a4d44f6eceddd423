/*
 * Protobuf-lite message with two fields: params at field number 1 and a key size at field number
 * 2. It is built around a shared default instance that is registered when the class loads.
 * invokeMethod answers the runtime's requests by ordinal: the initialization state, message info
 * naming the fields, new instances and builders, the default instance, and a parser that is
 * created lazily.
 */
package unnamed;

public final class KeyFormat extends MessageLite {
  private static final KeyFormat DEFAULT_INSTANCE;

  public static final int KEY_SIZE_FIELD_NUMBER = 2;

  public static final int PARAMS_FIELD_NUMBER = 1;

  private static volatile Parser PARSER;

  private int keySize_;

  private KeyParams params_;

  static {
    // Registering the instance in the static block lets parsing and builders find this prototype
    // before any other instance exists.
    KeyFormat defaultInstance = DEFAULT_INSTANCE = new KeyFormat();
    MessageLite.registerDefaultInstance(KeyFormat.class, defaultInstance);
  }

  public static KeyFormat parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws ProtoParseException {
    // Parses using the default instance as the prototype. Malformed data ends in a
    // ProtoParseException.
    return (KeyFormat) MessageLite.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static KeyFormat getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static GeneratedMessageBuilder newBuilder() {
    return (GeneratedMessageBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  public final void setKeySize(int value) {
    this.keySize_ = value;
  }

  public final void setParams(KeyParams value) {
    this.params_ = value;
  }

  @Override
  public final Object invokeMethod(int methodToInvoke) {
    switch (StringFormatter2.methodOrdinal(methodToInvoke)) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        // These names must match the declared fields, because the lite runtime finds the fields by
        // name through reflection.
        Object[] objects = new Object[] { "params_", "keySize_" };
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new KeyFormat();
      case 4:
        return new GeneratedMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        Parser parser = PARSER;
        // Double-checked locking on the volatile field means that at most one parser is created
        // across threads.
        if (parser == null) {
          synchronized (KeyFormat.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new ParserImpl();
              PARSER = parser;
            }
          }
          return parser;
        }
        return parser;
    }
    // Any other ordinal is reported as unsupported and yields null.
    ErrorReporter.unsupported();
    return null;
  }

  public final int getKeySize() {
    return this.keySize_;
  }

  public final KeyParams getParams() {
    KeyParams params = this.params_;
    // When params has not been set, the params default instance is returned instead of null.
    return (params == null) ? KeyParams.getDefaultInstance() : params;
  }
}
