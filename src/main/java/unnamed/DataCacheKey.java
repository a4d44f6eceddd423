/*
 * Cache key made of a source key and a signature. Both feed the digest, and equality and hashing
 * require both parts to match.
 */
package unnamed;

import java.security.MessageDigest;

public final class DataCacheKey implements DigestHashable {
    public final DigestHashable sourceKey;
    public final DigestHashable signature;

    public DataCacheKey(DigestHashable sourceKey, DigestHashable signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The source key goes in first, then the signature; any code that builds digests for these
        // keys must update in the same order to get matching bytes.
        this.sourceKey.updateDigest(messageDigest);
        this.signature.updateDigest(messageDigest);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataCacheKey) {
            DataCacheKey dataCacheKey = (DataCacheKey) obj;
            if (this.sourceKey.equals(dataCacheKey.sourceKey) && this.signature.equals(dataCacheKey.signature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: a source hash of 2 and a signature hash of 5 give
        // 2*31+5 = 67.
        return this.signature.hashCode() + (this.sourceKey.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "DataCacheKey{sourceKey=" + this.sourceKey + ", signature=" + this.signature + '}';
    }
}
