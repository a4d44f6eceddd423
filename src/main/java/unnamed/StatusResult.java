/*
 * Result holding either a config object or a non-OK Status; each constructor sets one field and
 * leaves the other null. equals compares both fields, and toString shows the config when present,
 * otherwise the status labelled "error".
 */
package unnamed;

import java.util.Arrays;

public final class StatusResult {
    public final Object config;
    public final Status status;

    public StatusResult(Object config) {
        this.config = config;
        this.status = null;
    }

    public StatusResult(Status status) {
        this.config = null;
        // A null status fails the check before it is stored.
        AppUtils.checkNotNullWithMessage(status, "status");
        this.status = status;
        // Constructing a result from an OK status fails the argument check.
        AppUtils.checkArgumentFormatted("cannot use OK status: %s", !status.isOk(), status);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class clazz = o.getClass();
            if (StatusResult.class == clazz) {
                StatusResult other = (StatusResult) o;
                // Two results are equal only when both the status and the config match, with null
                // matching null.
                if (AppUtils2.equalsOrSame(this.status, other.status) && AppUtils2.equalsOrSame(this.config, other.config)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.status, this.config});
    }

    @Override
    public final String toString() {
        Object config = this.config;
        // A non-null config means the object was built from a config, so only the config is
        // printed.
        if (config != null) {
            ConnectivityCallbackHolder helper = MiscUtils.typeNameOf(this);
            helper.add(config, "config");
            return helper.toString();
        }
        ConnectivityCallbackHolder helper = MiscUtils.typeNameOf(this);
        helper.add(this.status, "error");
        return helper.toString();
    }
}
