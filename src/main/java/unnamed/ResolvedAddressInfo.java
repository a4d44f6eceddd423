/*
 * Immutable result holding a list of addresses, an attributes map and a service config. The
 * constructor keeps a read-only copy of the list, so later changes to the caller's list do not
 * show through, and it requires attributes to be present. Equality, hashing and the string form
 * all use these same three fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ResolvedAddressInfo {
    public final List addresses;
    public final IdentityMapWrapper attributes;
    public final StatusResult serviceConfig;

    public ResolvedAddressInfo(List list, IdentityMapWrapper map, StatusResult dialResult) {
        // Copying into a new ArrayList snapshots the elements; a null list throws
        // NullPointerException here.
        this.addresses = Collections.unmodifiableList(new ArrayList(list));
        AppUtils.checkNotNullWithMessage(map, "attributes");
        this.attributes = map;
        // The service config is not checked and may be null.
        this.serviceConfig = dialResult;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ResolvedAddressInfo)) {
            return false;
        }

        ResolvedAddressInfo t = (ResolvedAddressInfo) o;
        return AppUtils2.equalsOrSame(this.addresses, t.addresses)
                && AppUtils2.equalsOrSame(this.attributes, t.attributes)
                && AppUtils2.equalsOrSame(this.serviceConfig, t.serviceConfig);
    }

    @Override
    public final int hashCode() {
        Object[] o = new Object[3];
        IdentityMapWrapper map = this.attributes;
        StatusResult dialResult = this.serviceConfig;
        o[0] = this.addresses;
        o[1] = map;
        o[2] = dialResult;

        // List.hashCode depends on element order, so the same addresses in a different order
        // usually hash differently.
        return Arrays.hashCode(o);
    }

    @Override
    public final String toString() {
        ConnectivityCallbackHolder holder = Checks.typeNameOf(this);
        holder.add(this.addresses, "addresses");
        holder.add(this.attributes, "attributes");
        holder.add(this.serviceConfig, "serviceConfig");

        return holder.toString();
    }
}
