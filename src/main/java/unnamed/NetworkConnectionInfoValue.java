/*
 * Value type that pairs a network type with a mobile subtype, either of which may be null; equals,
 * hashCode and toString are all built from both fields.
 */
package unnamed;

public final class NetworkConnectionInfoValue extends ConnectionInfoBase {
    public final NetworkType2 networkType;
    public final MobileNetworkSubtype mobileSubtype;

    public NetworkConnectionInfoValue(NetworkType2 networkType, MobileNetworkSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    /**
     * Compares both fields null-safely, so two nulls match while a null and a non-null do not. It
     * accepts any ConnectionInfoBase through the instanceof test, then reads the other object's
     * fields through a NetworkConnectionInfoValue cast.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConnectionInfoBase) {
            ConnectionInfoBase connectionInfoBase = (ConnectionInfoBase) o;
            NetworkType2 networkType = this.networkType;
            if (networkType != null ? networkType.equals(((NetworkConnectionInfoValue) connectionInfoBase).networkType) : ((NetworkConnectionInfoValue) connectionInfoBase).networkType == null) {
                MobileNetworkSubtype mobileSubtype = this.mobileSubtype;
                if (mobileSubtype != null ? mobileSubtype.equals(((NetworkConnectionInfoValue) connectionInfoBase).mobileSubtype) : ((NetworkConnectionInfoValue) connectionInfoBase).mobileSubtype == null) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType2 networkType = this.networkType;
        int hashCode = (1000003 * ((networkType == null ? 0 : networkType.hashCode()) ^ 1000003)) ^ 0;
        MobileNetworkSubtype mobileSubtype = this.mobileSubtype;
        return hashCode ^ (mobileSubtype != null ? mobileSubtype.hashCode() : 0);
    }

    /**
     * String.valueOf prints a null field as the text null.
     */
    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + String.valueOf(this.networkType) + ", mobileSubtype=" + String.valueOf(this.mobileSubtype) + "}";
    }
}
