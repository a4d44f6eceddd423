/*
 * Value holder for one request context, compared and hashed by that request alone, with a null
 * request treated as a valid value.
 */
package unnamed;

public final class ExternalPrivacyContext extends PrivacyContext {
    public final PrequestContext request;

    public ExternalPrivacyContext(BuildResult builder) {
        this.request = builder;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PrivacyContext) {
            ExternalPrivacyContext other = (ExternalPrivacyContext) obj;
            PrequestContext request = this.request;
            // Two instances with null requests are equal; otherwise equality defers to the
            // request's own equals.
            return request == null ? other.request == null : request.equals(other.request);
        }
        return false;
    }

    public final int hashCode() {
        PrequestContext request = this.request;
        // A null request hashes as 0, giving 1000003 after the XOR.
        return (request == null ? 0 : request.hashCode()) ^ 1000003;
    }

    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.request + "}";
    }
}
