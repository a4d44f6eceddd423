package unnamed;

import com.google.crypto.tink.mac.AesCmacParameters;
import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;

/**
 * The AES-CMAC variant for a stored key's output prefix type; unlike the AEAD keys, LEGACY keeps
 * its own variant.
 */
public final class CmacVariants {
    public static AesCmacParameters.Variant fromPrefix(OutputPrefixType prefixKind) throws GeneralSecurityException {
        switch (prefixKind) {
            case TINK:
                return AesCmacParameters.Variant.TINK;
            case CRUNCHY:
                return AesCmacParameters.Variant.CRUNCHY;
            case LEGACY:
                return AesCmacParameters.Variant.LEGACY;
            case RAW:
                return AesCmacParameters.Variant.NO_PREFIX;
            default:
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixKind.getNumber());
        }
    }
}
