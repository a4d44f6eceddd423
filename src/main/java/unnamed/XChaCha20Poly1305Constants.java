/*
 * Static holders for the Tink XChaCha20Poly1305 key type, built once when the class loads.
 * keyManager and keyDerivation share the type URL bytes. The other two holders keep the parameters
 * class and the key class.
 */
package unnamed;

public abstract class XChaCha20Poly1305Constants {
    public static final ClassHolder2 primitiveConstructor;
    public static final SourceHolder2 keyManager;
    public static final ClassHolder keyFormatter;
    public static final PairHolder keyDerivation;

    static {
        ByteSequence typeUrl = ByteConversions.toBytes("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key");
        primitiveConstructor = new ClassHolder2(XChaChaParameters.class);
        keyManager = new SourceHolder2(typeUrl);
        keyFormatter = new ClassHolder(XChaChaKey.class);
        IndexExceptions indexExceptions = new IndexExceptions(14);
        keyDerivation = new PairHolder(typeUrl, indexExceptions);
    }
}
