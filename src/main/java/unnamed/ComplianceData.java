/*
 * Holds a privacy context and a product-id origin, and compares, hashes and prints them field by
 * field. Either field may be null.
 */
package unnamed;

public final class ComplianceData extends ComplianceInfo {
    public final PrivacyContext privacyContext;
    public final ProductOrigin productIdOrigin;

    public ComplianceData(PrivacyContextImpl privacyContext, ProductOrigin productIdOrigin) {
        this.privacyContext = privacyContext;
        this.productIdOrigin = productIdOrigin;
    }

    /**
     * Each field is compared null-safely: two nulls match, null against non-null does not, and
     * otherwise the field's own equals decides. The result is true only when both fields match.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ComplianceInfo) {
            ComplianceInfo other = (ComplianceInfo) obj;
            PrivacyContext context = this.privacyContext;
            if (context == null) {
                if (((ComplianceData) other).privacyContext != null) {
                    return false;
                }
            } else if (!context.equals(((ComplianceData) other).privacyContext)) {
                return false;
            }
            ProductOrigin origin = this.productIdOrigin;
            ProductOrigin otherOrigin = ((ComplianceData) other).productIdOrigin;
            if (origin == null) {
                if (otherOrigin == null) {
                    return true;
                }
            } else if (origin.equals(otherOrigin)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        int hashCode;
        PrivacyContext context = this.privacyContext;
        // The hash is ((h1 ^ 1000003) * 1000003) ^ h2, with a null field counting as 0. For
        // example, with both fields null the result is 1000003 squared after int overflow, which
        // is -721379959. Objects that are equal field by field get the same hash.
        int contextHash = ((context == null ? 0 : context.hashCode()) ^ 1000003) * 1000003;
        ProductOrigin origin = this.productIdOrigin;
        if (origin == null) {
            hashCode = 0;
        } else {
            hashCode = origin.hashCode();
        }
        return contextHash ^ hashCode;
    }

    public String toString() {
        return "ComplianceData{privacyContext=" + this.privacyContext + ", productIdOrigin=" + this.productIdOrigin + "}";
    }
}
