/*
 * A lookup key made of a ReadableSource scope, an optional tag and an er0 mode. Two keys are equal
 * when all three parts match, so the key can be used in hash-based collections.
 */
package unnamed;

public final class RequestKey extends kg1 {
    public final /* synthetic */ ReadableSource scope;

    public RequestKey(ReadableSource scope, String str, er0 mode) {
        this.scope = scope;
        this.tag = str;
        this.mode = mode;
    }

    public final /* synthetic */ String tag;
    public final /* synthetic */ er0 mode;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RequestKey) {
            RequestKey requestKey = (RequestKey) obj;
            // The scope is compared with equals and the tag null-safely, while the mode is
            // compared by identity. Both scope and mode must be non-null, since they are
            // dereferenced here and in hashCode.
            if (this.scope.equals(requestKey.scope) && MiscUtils.equalsNullSafe(this.tag, requestKey.tag) && this.mode == requestKey.mode) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int hashCode = this.scope.hashCode() * 31;
        String str = this.tag;
        // Computes (scope*31 + tag)*31 + mode, with a null tag contributing 0. For a scope hash of
        // 1, a null tag and a mode hash of 2, the result is (31 + 0) * 31 + 2 = 963.
        return this.mode.hashCode() + ((hashCode + (str != null ? str.hashCode() : 0)) * 31);
    }
}
