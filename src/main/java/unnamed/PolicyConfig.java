/*
 * Value object pairing a policy name with its raw config map; both are checked non-null on
 * construction, and equality, hashing and toString all use both fields.
 */
package unnamed;

import java.util.Arrays;
import java.util.Map;

public final class PolicyConfig {
    public final String policyName;
    public final Map<String, ?> rawConfigValue;

    public PolicyConfig(String str, Map<String, ?> map) {
        AppUtils.checkNotNullWithMessage(str, "policyName");
        this.policyName = str;
        AppUtils.checkNotNullWithMessage(map, "rawConfigValue");
        this.rawConfigValue = map;
    }

    public final boolean equals(Object o) {
        if (o instanceof PolicyConfig) {
            PolicyConfig policyConfig = (PolicyConfig) o;
            // The map is compared with Map.equals, so equal entries match whatever the map class
            // is.
            if (this.policyName.equals(policyConfig.policyName) && this.rawConfigValue.equals(policyConfig.rawConfigValue)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Hashing the same two fields that equals compares keeps hashCode consistent with equals.
        return Arrays.hashCode(new Object[]{this.policyName, this.rawConfigValue});
    }

    public final String toString() {
        ConnectivityCallbackHolder stringHelper = MiscUtils.typeNameOf(this);
        stringHelper.add(this.policyName, "policyName");
        stringHelper.add(this.rawConfigValue, "rawConfigValue");
        return stringHelper.toString();
    }
}
