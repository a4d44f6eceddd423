/*
 * Builds a key object from a key format, with the kind chosen by the variant fixed at
 * construction. Variant 0 builds an HkdfStreamingAead from the key bytes, the HKDF and HMAC hash
 * names, the derived key size, the tag size and the segment size. Variant 1 builds a SimpleKey
 * from the bytes and tag size. Any other variant builds a BasicKey from the derived size, hash
 * name, segment size and bytes.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;

public final class KeyTypeFactory extends KeyTypeFactory2 {
    public final int variant;

    public KeyTypeFactory(Class<?> cls, int i) {
        super(cls);
        this.variant = i;
    }

    @Override // unnamed.KeyTypeFactory2
    public final Object createKey(KeyFormat keyFormat) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException {
        // Each case casts keyFormat to its own format type, so a format that does not match the
        // variant fails with ClassCastException.
        switch (this.variant) {
            case 0:
                KeyFormatWithParams bufferParams = (KeyFormatWithParams) keyFormat;
                return new HkdfStreamingAead(bufferParams.keyValue().toByteArray(), AppUtils4.hashName(bufferParams.params().hkdfHashType()), bufferParams.params().derivedKeySize(), AppUtils4.hashName(bufferParams.params().hmacParams().hash()), bufferParams.params().hmacParams().tagSize(), bufferParams.params().segmentSize());
            case 1:
                SimpleKeyFormat localKey = (SimpleKeyFormat) keyFormat;
                return new SimpleKey(localKey.keyValue().toByteArray(), localKey.params().tagSize());
            default:
                StreamingKeyFormat bufferParams2 = (StreamingKeyFormat) keyFormat;
                byte[] keyBytes = bufferParams2.keyValue().toByteArray();
                return new BasicKey(bufferParams2.params().derivedKeySize(), AppUtils4.hashName(bufferParams2.params().hkdfHashType()), bufferParams2.params().segmentSize(), keyBytes);
        }
    }
}
