/*
 * Builds the static registration holders for the ChaCha20Poly1305 key type when the class loads.
 * The parser and the key manager entry share one type URL, while the serializer and deserializer
 * holders are keyed by the parameter and key classes.
 */
package unnamed;

public abstract class ChaCha20Poly1305Keys {
    public static final ClassHolder keyDeserializer;
    public static final ClassHolder2 parametersSerializer;
    public static final SourceHolder2 keyParser;
    public static final PairHolder keyManagerEntry;

    static {
        ConfigOptions chaCha20Poly1305TypeUrl = AsciiBytes.of("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        parametersSerializer = new ClassHolder2(ChaChaParams.class);
        keyParser = new SourceHolder2(chaCha20Poly1305TypeUrl);
        keyDeserializer = new ClassHolder(ChaChaKey.class);
        ErrorReporter keyCreator = new ErrorReporter(17);
        keyManagerEntry = new PairHolder(chaCha20Poly1305TypeUrl, keyCreator);
    }
}
